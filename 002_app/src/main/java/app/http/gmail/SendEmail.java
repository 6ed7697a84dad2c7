/*
 * Holds the shared state of an outgoing email and builds its SMTP settings; SendAttachmentEmail
 * and SendHtmlEmail read these package-private fields in their own sendSuccess. Callers fill the
 * fields through the setters, each of which returns this for chaining. Because the chain's type is
 * SendEmail, sendSuccess has to be reached through a variable of the subclass type.
 */
package app.http.gmail;

import conf.Application;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SendEmail 
{        
    public Properties getProperties()
    {
        // System.getProperties returns the JVM's live property set, so the mail settings written
        // below stay in place for every later session in the process.
        Properties property = System.getProperties();
        
        try
        {
            File setupFile = new File(Application.FILE_EMAIL_SETUP);
            
            // Without the setup file no mail settings are added; a read or parse error is printed
            // and also adds none, because the puts come only after parsing succeeds.
            if(setupFile.exists()) 
            {
                String str = FileUtils.readFileToString(setupFile);
                JSONObject json = new JSONObject(str);
                
                // Each absent key takes its default, so an empty JSON object yields the default
                // host, port 465 and SSL enabled.
                String server = json.has("server") ? json.getString("server"): "smtp.gmail.com";
                String port = json.has("port") ? json.getString("port") : "465";
                String ssl = json.has("ssl") ? json.getString("ssl") : "true";
                
                property.put("mail.smtp.host",server);
                property.put("mail.smtp.port", port);
                property.put("mail.smtp.ssl.enable",ssl);
                property.put("mail.smtp.auth","true");
            }
        }
        catch(IOException | JSONException ex)
        {
            System.err.println("Error in reading properties");
            System.err.println("Err: "+ex.toString());
        }
               
        return property;
    }
    
    public SendEmail setSender(String senderName,String from, String password)
    {
        this.senderName = senderName;
        this.mailFrom = from;
        this.fromPassword = password;
        
        return this;
    }

    public SendEmail setReceiver(String to)
    {
        this.mailTo = to;
        return this;
    }

    public SendEmail setEmail(String subject, String body)
    {
        this.emailSubject = subject;
        this.emailBody = body;
        return this;
    }

    public SendEmail setAttachment(String filePath)
    {
        this.attachment = filePath;
        return this;
    }    

    String senderName,mailFrom,fromPassword;
    String mailTo;
    String emailSubject, emailBody;
    String attachment;
    /**
     * Set false at the start of each send and true when it succeeds.
     */
    boolean sentSuccess = false;
}
