/*
 * Sends one email whose body is HTML, using the SMTP settings and message fields inherited from
 * SendEmail. sendSuccess builds a fresh authenticated session, sets the sender, recipient and
 * subject, and sets the body with the text/html type so that mail clients render the markup.
 */
package app.http.gmail;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendHtmlEmail extends SendEmail
{
    
    public SendHtmlEmail()
    {
                
    }
    
    public boolean sendSuccess()
    {
        Properties property = getProperties();
        Session session = Session.getInstance(property,new Authenticator() 
        {
            @Override
            protected PasswordAuthentication getPasswordAuthentication()                 
            {                 
                return new PasswordAuthentication(mailFrom,fromPassword);             
            }
        });
        
        sentSuccess = false;
        // Only the encoding error from the sender's display name and messaging failures become
        // false here; any unchecked exception propagates to the caller.
        try{  
            MimeMessage message = new MimeMessage(session);   
            message.setFrom(new InternetAddress(mailFrom,senderName));  
            message.setRecipient(Message.RecipientType.TO,new InternetAddress(mailTo));  
            message.setSubject(emailSubject);
            message.setContent(emailBody,"text/html");
            Transport.send(message);
            sentSuccess = true;
        }
        catch(UnsupportedEncodingException | MessagingException ex)
        {
            System.out.println("Error"+ex.toString());
        }
        
        return sentSuccess;
    }
}
