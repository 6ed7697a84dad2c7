/*
 * Callback that FilePicker.pickFile runs with the file the user approved.
 */
package uistyle.fileChooser;

import java.io.File;

public interface OnFilePick {

    void run(File file);
}
