/*
 * Swing internal frame for sharing a document to a phone number by one of two channels chosen in a
 * combo box, with a status line and a SEND button gated on the company's message balance. The
 * button calls the subclass's sendSMS when the balance allows. The two postMessage variants post a
 * JSON request from a SwingWorker background thread and hand the reply to shareDone on the event
 * thread. Both read url, and the no-argument variant also reads docDetail and tplDetail, so setUrl
 * and those setters must run before a post starts.
 */
package app.http.share;

import app.aws.s3.S3Upload;
import app.db2.query.AutoIncrement;
import app.http.connect.HttpPost;
import app.http.connect.JSONParser;
import app.http.crm.req.CRM__CompanySave;

import conf.Application;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.json.JSONObject;

import uistyle.tf.TextField;

public abstract class SendDocumentViaMsg extends JInternalFrame
{
    /**
     * Builds the widgets before loadDef runs, because loadDef writes into l_Message, which
     * initComponents creates.
     */
    public SendDocumentViaMsg() 
    {
        initComponents();
        loadDef();
    }

    private void loadDef()
    {
        // Shows the balance as it stands when the frame is built.
        setBackground(Application.FRAME_TRANSPARENT);
        setMessage("Message Balance: " + Application.getCompany().getSmsBalance(),true);
    }
    
    /**
     * Called by the SEND button only when the company's message balance is at least one.
     */
    public abstract void sendSMS();
    
    @SuppressWarnings("unchecked")
    private void initComponents() 
    {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jSeparator2 = new JSeparator();
        l_Headline = new JLabel();
        jLabel2 = new JLabel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        boxVia = new JComboBox<>();
        jLabel14 = new JLabel();
        tf_PhoneNo = new TextField().text();
        jPanel5 = new JPanel();
        l_Message = new JLabel();
        btn_Send = new JButton();

        // Layout tree: jPanel1, fixed at 400 by 280, holds jPanel2, which stacks the close label,
        // headline, separator and jPanel3. jPanel3 holds jPanel4, with the Via and Phone rows, and
        // below it jPanel5, with the status line and the SEND button.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setMinimumSize(new Dimension(400, 280));
        jPanel1.setPreferredSize(new Dimension(400, 280));
        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jSeparator2.setForeground(new Color(255, 0, 0));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.insets = new Insets(4, 0, 0, 0);
        jPanel2.add(jSeparator2, gridBagConstraints);

        l_Headline.setFont(new Font("Tahoma", 0, 24));
        l_Headline.setForeground(new Color(0, 102, 102));
        l_Headline.setText("SHARE DOCUMENT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(2, 10, 0, 10);
        jPanel2.add(l_Headline, gridBagConstraints);

        jLabel2.setText("[X]");
        jLabel2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel2.addMouseListener(new MouseAdapter() 
        {
            @Override
            public void mouseClicked(MouseEvent evt) 
            {
                jLabel2MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel2.add(jLabel2, gridBagConstraints);

        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); 
        jLabel13.setText(" Share Via");
        jLabel13.setMaximumSize(new Dimension(100, 20));
        jLabel13.setMinimumSize(new Dimension(100, 20));
        jLabel13.setOpaque(true);
        jLabel13.setPreferredSize(new Dimension(100, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        boxVia.setFont(new Font("Tahoma", 0, 16)); 
        // The selected entry's text is sent verbatim as shareVia in both posts.
        boxVia.setModel(new DefaultComboBoxModel<>(new String[] { "WHATSAPP-API","SMS" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 10;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 1, 1, 10);
        jPanel4.add(boxVia, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); 
        jLabel14.setText(" Phone");
        jLabel14.setMaximumSize(new Dimension(100, 20));
        jLabel14.setMinimumSize(new Dimension(100, 20));
        jLabel14.setOpaque(true);
        jLabel14.setPreferredSize(new Dimension(100, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        tf_PhoneNo.setFont(new Font("Tahoma", 0, 18)); 
        tf_PhoneNo.setHorizontalAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel4.add(tf_PhoneNo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        jPanel5.setBackground(new Color(255, 255, 204));
        jPanel5.setLayout(new GridBagLayout());

        l_Message.setFont(new Font("Tahoma", 0, 14)); 
        l_Message.setText("::");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 3, 10);

        jPanel5.add(l_Message, gridBagConstraints);

        btn_Send.setFont(new Font("Tahoma", 0, 14)); 
        btn_Send.setText("SEND");
        btn_Send.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btn_Send.setContentAreaFilled(false);
        btn_Send.setOpaque(true);
        btn_Send.addActionListener(new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent evt) 
            {
                btn_SendActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // Column 3, against the label at column 0, puts the button at the right; the empty columns
        // between them take no width in GridBagLayout.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new Insets(10, 0, 10, 2);

        jPanel5.add(btn_Send, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 5, against jPanel4's row 0, only keeps this panel below; the skipped rows are empty
        // and collapse.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;

        jPanel3.add(jPanel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 15);
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes set above.
        pack();
    } 

    private void jLabel2MouseClicked(MouseEvent evt)
    {
        // Applies the frame's configured default close operation, as the title-bar close control
        // would.
        doDefaultCloseAction();
    }

    private void btn_SendActionPerformed(ActionEvent evt)
    {
        // With a balance of 0 the insufficient-balance text is shown and nothing is sent; with 1
        // or more, sendSMS is called.
        if(Application.getCompany().getSmsBalance() < 1)
        {
            setMessage("Insufficient message balance",true);
        }
        else
            sendSMS();
    }
    
    public void postMessage()
    {
        SwingWorker<String,String> task = new SwingWorker<String,String>()
        {
            @Override
            protected String doInBackground() throws Exception 
            {
                // inProgress posts the button change to the event thread, since this code runs on
                // the worker thread.
                inProgress(true);

                setMessage("Sending Message",false);
                
                // Builds a fresh key from the company id and the id returned by
                // AutoIncrement.get(); for example, company 12 and id 345 give
                // docfiles/12x345.pdf. This variant uploads nothing and only records the key.
                s3RemoteFile = "docfiles/"+Application.getCompany().getId()+"x"+
                               AutoIncrement.get().getId()+".pdf";
                
                // docDetail is the object given to setDocDetail, kept by reference, so the
                // caller's object gains the docfile key.
                docDetail.put("docfile",s3RemoteFile);
                JSONObject data = new JSONObject();
                data.put("shareTo",tf_PhoneNo.getText());
                data.put("shareVia", boxVia.getSelectedItem().toString());
                data.put("sharedBy", Application.COMPANY_ID);
                data.put("docDetail",docDetail);
                data.put("tplDetail",tplDetail);
                // The expiry is now plus 30 days in milliseconds: 1000L×60×60×24×30 =
                // 2,592,000,000, which is above the int maximum of 2,147,483,647. The long literal
                // keeps the product from overflowing, and the result is sent as a decimal string.
                data.put("validTill", ""+(System.currentTimeMillis() + (1000L*60*60*24*30)));
               
                
                HttpPost post = new HttpPost();
                // The reply string becomes the worker's result, which shareDone reads through get.
                String response = post.setUrl(url).postJSON(data);
                return response;
            }

            @Override
            protected void done()
            {
                // done runs for failures too; the success text and the balance deduction follow
                // only a reply whose SUCCESS is above zero.
                super.done();
                shareDone(this);
            }
        };
        task.execute();
    }
    
    /**
     * Uploads s3LocalFile to s3RemoteFile and then posts json as docDetail, without any tplDetail.
     * This variant does not generate a key, so setRemoteFile must run first.
     */
    public void postMessage(JSONObject json)
    {
        SwingWorker<String,String> task = new SwingWorker<String,String>()
        {
            @Override
            protected String doInBackground() throws Exception 
            {
                inProgress(true);

                setMessage("Sending Message",false);
                
                // The caller's json object itself gains the docfile key.
                json.put("docfile", s3RemoteFile);
                
                JSONObject data = new JSONObject();
                data.put("shareTo", tf_PhoneNo.getText());
                data.put("shareVia", boxVia.getSelectedItem().toString());
                data.put("sharedBy", Application.COMPANY_ID);
                data.put("docDetail", json);
                data.put("validTill", ""+(System.currentTimeMillis() + (1000L*60*60*24*30)));                   

                // Uploads the local file named by s3LocalFile first, so the service receives the
                // path once the file is there, and nothing is posted when the upload fails; the new
                // progress bar is never shown on screen.
                if (!new S3Upload(s3LocalFile,s3RemoteFile).upload(new JProgressBar(),l_Message)) {
                    return "";
                }
                
                HttpPost post = new HttpPost();
                String response = post.setUrl(url).postJSON(data);
                
                return response;
            }

            @Override
            protected void done()
            {
                super.done();
                
                shareDone(this);
            }
        };
        task.execute();
    }
    
    /**
     * Reports the finished share: a reply whose SUCCESS is above zero is shared and takes one
     * message from the balance; an exception or any other reply is a failure and takes none.
     */
    private void shareDone(SwingWorker<String,String> task)
    {
        try
        {
            // get returns at once because done runs only after the work completes. An exception
            // thrown in doInBackground arrives here wrapped and ends in the failure text.
            JSONParser parser = new JSONParser(task.get());
            parser.parse();
            if (parser.getIntSuccess() > 0)
            {
                l_Message.setText("Document shared successfully.");
                subtractBalance();
                // Returning here skips the failure message below.
                return;
            }
        }
        catch (Exception ex)
        {
            System.out.println("Error: " + ex.toString());
        }
        setMessage("Document not shared.", true);
    }
    
    public void subtractBalance()
    {
        // Runs the balance update on its own thread so the event thread, from which shareDone
        // calls this, is not blocked while it runs.
        new Thread(() -> {
            new CRM__CompanySave().updateSMSBalance();                   
        }).start();
    }
   
    public void inProgress(boolean inProg)
    {
        // Button changes go through invokeLater because callers include the worker's background
        // thread; passing false re-enables the button and restores the SEND label.
        SwingUtilities.invokeLater(() -> {
            if(inProg)
            {
                btn_Send.setEnabled(false);
                btn_Send.setText("PLEASE WAIT");
            }
            else
            {
                btn_Send.setEnabled(true);
                btn_Send.setText("SEND");                        
            }
        });           
    }
    
    public void setMessage(String message, boolean isErr)
    {
        l_Message.setText(message);
        // isErr picks red for errors and black for plain status.
        l_Message.setForeground(isErr ? Color.RED : Color.BLACK);
    }
    
    public void setRemoteFile()
    {
        // Uses the same key format as postMessage(); it must be called before
        // postMessage(JSONObject), which uploads to and posts this key.
        s3RemoteFile = "docfiles/"+Application.getCompany().getId()+"x"+
                               AutoIncrement.get().getId()+".pdf";
    }
    
    public void setDocDetail(JSONObject json)
    {
        docDetail = json;
    }
    
    public void setTplDetail(JSONObject json)
    {
        tplDetail = json;
    }
    
    public void setUrl(String msgUrl)
    {
        url = msgUrl;
    }
    
    /**
     * Exposes the phone field so other code can fill in or read the number before sending.
     */
    public JTextField getTf_PhoneNo()
    {
        return tf_PhoneNo;
    }
    
    private JComboBox boxVia;
    private JButton btn_Send;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2, jPanel3, jPanel4, jPanel5;
    private JSeparator jSeparator2;
    private JLabel l_Headline;
    private JLabel l_Message;
    private JTextField tf_PhoneNo;
    
    /**
     * Sent as docDetail by postMessage(); it starts as an empty object and is replaced by
     * setDocDetail.
     */
    JSONObject docDetail = new JSONObject();
    JSONObject tplDetail = new JSONObject();
    String phoneNo = "";
    /**
     * Local file path that postMessage(JSONObject) uploads.
     */
    String s3LocalFile = "document.pdf";
    /**
     * Remote key, set by setRemoteFile or by postMessage().
     */
    String s3RemoteFile = "";
    /**
     * Target of both posts; setUrl replaces it.
     */
    String url = "https://share-service.example/crm/whatsapp/invoice";
   
    //Clouds
    public static final String URL_BASE = "https://share-service.example/crm/whatsapp";
    public static final String URL_SHARE_INVOICE ="https://share-service.example/crm/whatsapp/soft/invoice";
    public static final String URL_SHARE_ORDER_RECEIPT ="https://share-service.example/crm/whatsapp/soft/tailor/order-receipt";
    public static final String URL_SHARE_ORDER_READY ="https://share-service.example/crm/whatsapp/soft/tailor/order-ready";
    
    public static String DOC_TYPE_DOCUMENT = "document";
    public static String INVOICE = "invoice";
    public static String PROFORMA = "proforma";
    
}
