package uistyle.fileChooser;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * An open dialog over a frame; the callback runs only when a file is chosen.
 */
public class FilePicker {

    JInternalFrame parent;
    /**
     * One chooser per picker, so a second pick opens in the folder of the first.
     */
    JFileChooser chooser = new JFileChooser();

    public FilePicker(JInternalFrame parent) {
        this.parent = parent;
    }

    /**
     * Call before pickFile; the filter is selected, and All Files stays in the list.
     */
    public FilePicker buildXLFileChooser() {
        chooser.setFileFilter(new FileNameExtensionFilter("Excel files (.xls, .xlsx)", "xls", "xlsx"));
        return this;
    }

    public void pickFile(OnFilePick onPick) {
        if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
            onPick.run(chooser.getSelectedFile());
        }
    }
}
