/*
 * Sends HTML and attachment mails through the mail classes to a local mail server and reads them
 * back over IMAP, then checks that sends fail, with the error printed, when the server is
 * unreachable or the setup file is absent. Each mail object is built fresh, with sender, receiver,
 * subject and body set before sendSuccess is called.
 */
package app.http.gmail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conf.Application;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.search.SubjectTerm;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs the stand-in mail server of stubs/start-smtp.sh, which info/files/email_setup.dat points at. */
class SendEmailTest {

    /**
     * The same account both sends and receives, so the sent mails can be found in its own inbox.
     */
    static final String ACCOUNT = "shop@localhost", PASSWORD = "secret";

    @TempDir Path dir;

    SendHtmlEmail html(String subject) {
        SendHtmlEmail mail = new SendHtmlEmail();
        mail.setSender("Shop", ACCOUNT, PASSWORD).setReceiver(ACCOUNT).setEmail(subject, "<b>Bill 42 is ready</b>");
        return mail;
    }

    SendAttachmentEmail withBill(String subject) throws Exception {
        // Writes a small text bill into the per-test temporary folder, so the attachment path
        // always exists.
        Path bill = Files.writeString(dir.resolve("bill.txt"), "Bill 42: 150.00");
        SendAttachmentEmail mail = new SendAttachmentEmail();
        mail.setSender("Shop", ACCOUNT, PASSWORD).setReceiver(ACCOUNT).setEmail(subject, "Please find the bill.")
                .setAttachment(bill.toString());
        return mail;
    }

    @Test
    void htmlAndAttachmentMailsReachTheServer() throws Exception {
        // A nanosecond suffix keeps subjects unique, so the searches find this run's mails and not
        // ones left by earlier runs.
        String tag = " " + System.nanoTime();
        assertTrue(html("Html" + tag).sendSuccess());
        assertTrue(withBill("Bill" + tag).sendSuccess());

        Store store = Session.getInstance(new Properties()).getStore("imap");
        store.connect("localhost", 3143, ACCOUNT, PASSWORD);
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        // Takes the first mail with the unique subject, whose HTML body must come back unchanged
        // as text/html, with the display name in From.
        Message htmlMail = inbox.search(new SubjectTerm("Html" + tag))[0];
        assertEquals("Shop <shop@localhost>", htmlMail.getFrom()[0].toString());
        assertTrue(htmlMail.isMimeType("text/html"));
        assertEquals("<b>Bill 42 is ready</b>", htmlMail.getContent());

        Message billMail = inbox.search(new SubjectTerm("Bill" + tag))[0];
        assertEquals("Shop <shop@localhost>", billMail.getFrom()[0].toString());
        // The attachment mail is multipart: part 0 holds the plain text and part 1 the file, with
        // the name and content as written.
        Multipart parts = (Multipart) billMail.getContent();
        assertEquals("Please find the bill.", parts.getBodyPart(0).getContent());
        assertEquals("bill.txt", parts.getBodyPart(1).getFileName());
        assertEquals("Bill 42: 150.00", new String(parts.getBodyPart(1).getInputStream().readAllBytes()));
        store.close();
    }

    @Test
    void serverDownOrNoSetupFileFailsWithTheErrorPrinted() throws Exception {
        // The shipped setup path and System.out are kept so that the finally block can restore
        // both.
        String shipped = Application.FILE_EMAIL_SETUP;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // A setup whose port the test expects to refuse connections, tried first, then a missing
        // file as the second case.
        Path down = Files.writeString(dir.resolve("down.dat"), "{\"server\":\"localhost\",\"port\":\"3026\",\"ssl\":\"false\"}");
        try {
            System.setOut(new PrintStream(printed, true));
            for (Path setup : new Path[]{down, dir.resolve("missing.dat")}) {
                Application.FILE_EMAIL_SETUP = setup.toString();
                // Drops mail.smtp properties left by earlier sends, so settings from a previous
                // send cannot mask the setup under test.
                System.getProperties().keySet().removeIf(key -> key.toString().startsWith("mail.smtp."));
                assertFalse(html("Lost").sendSuccess());
                assertFalse(withBill("Lost").sendSuccess());
            }
        } finally {
            System.setOut(out);
            Application.FILE_EMAIL_SETUP = shipped;
        }
        // Two setups times two mail kinds gives four failed sends, each printing one connect
        // error, and splitting on that message yields the count plus one pieces.
        assertEquals(4, printed.toString().split("Errorcom.sun.mail.util.MailConnectException: Couldn't connect to host").length - 1,
                printed.toString());
    }
}
