/*
 * Builds a column of five centered labels at construction and fills the company name and
 * valid-till date from CompanyData at once. It then fetches the unpaid invoice total off the event
 * thread and writes it into its label when the fetch ends. The unpaid label starts as a loading
 * message, so it shows text until the background call returns or fails.
 */
package app.comp.ui;

import app.comp.db.CompanyData;
import app.comp.db.Company;
import app.http.crm.req.Req_Invoice;

import conf.Application;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

/**
 * Shown in place of the menus when the subscription has lapsed: the company, its valid-till date
 * and the unpaid amount of its invoices at the gateway.
 */
public class Renewals extends javax.swing.JInternalFrame {

    public Renewals() {
        initComponents();
        loadDef();
    }

    private void loadDef() {
        Company company = CompanyData.getCompany();
        // With no company the name and date labels stay empty, but the unpaid fetch below still
        // runs.
        if (company != null) {
            l_Company.setText(company.getCompanyName());
            // A valid-till of 1 or less shows a dash; larger values are taken as epoch
            // milliseconds and formatted with the application's date format.
            l_ValidTill.setText("Valid till: " + (company.getValidTill() > 1
                    ? new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(company.getValidTill())) : "-"));
        }
        // The invoice request runs in doInBackground so the frame opens without waiting on the
        // network.
        new SwingWorker<Double, Void>() {
            @Override
            protected Double doInBackground() {
                return new Req_Invoice().getUnpaid();
            }

            @Override
            protected void done() {
                try {
                    // get() rethrows any failure of doInBackground into the catch; done runs on
                    // the event thread, so the label may be set here. For example, 1234.5 shows as
                    // 1234.50.
                    l_Unpaid.setText("Unpaid amount: " + Application.DEFAULT_CURRENCY + " " + String.format("%.2f", get()));
                } catch (Exception ex) {
                    l_Unpaid.setText("Unpaid amount: not known");
                }
            }
        }.execute();
    }

    private void initComponents() {
        jPanel1 = new JPanel(new GridBagLayout());
        l_Headline = label("SUBSCRIPTION EXPIRED", 22, Color.WHITE);
        l_Company = label("", 18, Color.WHITE);
        l_ValidTill = label("", 16, Color.WHITE);
        l_Unpaid = label("Unpaid amount: loading...", 16, Color.WHITE);
        l_Message = label("Please pay the pending amount to renew your subscription.", 14, new Color(255, 204, 0));

        setTitle("Renew Subscription");
        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        JLabel[] labels = {l_Headline, l_Company, l_ValidTill, l_Unpaid, l_Message};
        // gridy follows the array index, so the labels stack top to bottom in array order in a
        // single stretched column.
        for (int i = 0; i < labels.length; i++) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = i;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.insets = new Insets(8, 10, 8, 10);
            jPanel1.add(labels[i], gridBagConstraints);
        }
        getContentPane().add(jPanel1);
        pack();
    }

    private JLabel label(String text, int size, Color color) {
        JLabel label = new JLabel(text, SwingConstants.CENTER);
        label.setFont(new Font("Tahoma", 0, size));
        label.setForeground(color);
        return label;
    }

    private JPanel jPanel1;
    private JLabel l_Headline;
    private JLabel l_Company;
    private JLabel l_ValidTill;
    private JLabel l_Unpaid;
    private JLabel l_Message;
}
