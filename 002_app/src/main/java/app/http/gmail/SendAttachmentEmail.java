/*
 * Sends one plain-text email with one file attached, using the SMTP settings and the sender,
 * recipient, subject, body and attachment fields inherited from SendEmail, which must be filled
 * before sendSuccess is called. The message is a two-part MIME body, with the text first and the
 * file second. Any exception while building or sending the message is printed and makes the call
 * return false.
 */
package app.http.gmail;

import java.io.File;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SendAttachmentEmail extends SendEmail
{   
    public boolean sendSuccess()
    {
        Properties property = getProperties();
        // A new session is made on each call, and the authenticator hands over mailFrom and
        // fromPassword when the transport asks for a login during send.
        Session session = Session.getInstance(property,new Authenticator() 
        {
            @Override
            protected PasswordAuthentication getPasswordAuthentication()                 
            {                 
                return new PasswordAuthentication(mailFrom,fromPassword);             
            }
        });
        
        sentSuccess = false;
        try{  
            Message message = new MimeMessage(session);   
            message.setFrom(new InternetAddress(mailFrom,senderName));  
            message.setRecipient(Message.RecipientType.TO,new InternetAddress(mailTo));  
            message.setSubject(emailSubject); 
            BodyPart messageBodyText = new MimeBodyPart();
            messageBodyText.setText(emailBody);
            MimeBodyPart messageAttachment = new MimeBodyPart();
            // attachFile reads the file at the attachment path; a missing or unreadable file, or a
            // null path, throws, and the catch below turns that into false.
            messageAttachment.attachFile(new File(attachment));
            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyText);
            multipart.addBodyPart(messageAttachment);
            message.setContent(multipart);
            Transport.send(message);  
            // Cleared before each send, so a failed send on a reused object returns false.
            sentSuccess = true;
        }
        catch(Exception ex)
        {
            System.out.println("Error"+ex.toString());
        }
        
        return sentSuccess;
    }
}
