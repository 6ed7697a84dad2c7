/*
 * Sends one file to a server as a multipart form post, tagged with the company id, fiscal year and
 * company email, and returns the server's reply lines joined into one string. An I/O failure is
 * printed, and the method then returns an empty string.
 */
package sync.local_backup.utils;

import app.comp.db.CompanyData;

import conf.Application;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileUpload {

    public FileUpload() {    }

    public String doUpload(String filePath, String requestURL) {
        
        StringBuilder strBuilder = new StringBuilder();
        
        String charset = "UTF-8";

        File upload = new File(filePath);
        System.out.println("Uploading file: " + filePath);

        try {
            MultipartUtility multipart = new MultipartUtility(requestURL, charset);

            multipart.addHeaderField("User-Agent", "Acmebooks");

            multipart.addFormField("company_id", "" + Application.COMPANY_ID);
            multipart.addFormField("fyear", ""+Application.FISCAL_YEAR);
            multipart.addFormField("email", ""+CompanyData.getCompany().getEmail());

            multipart.addFilePart("file", upload);

            // Reply lines are appended with no separator, so the reply lines "a" and "b" come back
            // as "ab".
            List<String> response = multipart.finish();

            for (String line : response) {
                System.out.println(line);
                strBuilder.append(line);
            }
        } catch (IOException ex) {
            System.err.println(ex);
        }
        return strBuilder.toString();
    }
}
