/*
 * Reads and writes invoices in the remote CRM INVOICE table. getUnpaid asks the server for the sum
 * of payable amounts on the company's unpaid, active invoices. createInvoice copies a
 * Mdl_Invoice's fields into a column map, posts it as an insert and returns the long success value
 * the parser reads from the reply.
 */
package app.http.crm.req;

import app.http.connect.HttpPost;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.connect.MySQLUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Req_Invoice {

    public double getUnpaid() {
        // Stays 0 when the reply does not report success. COALESCE also makes the sum 0 when no
        // rows match, so a company with no unpaid invoices gets 0.0.
        double total = 0;
        MySQLQuery query = new MySQLQuery("INVOICE")
                .select("COALESCE(SUM(PAYABLE_AMOUNT), 0) AS TOTAL")
                .where("COMPANY_ID = " + Application.COMPANY_ID + " AND IS_PAID = 'N' AND IS_ACTIVE = 'Y' ");
        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/get_row")
                .setData(query.getParam());
        String resp = post.getResponse();

        JSONParser parser = new JSONParser(resp);
        parser.parse();
        if (parser.getIntSuccess() > 0) {
            JSONObject j = parser.getContent();
            total = j.getDouble("TOTAL");
            System.out.println("Pending payment: " + total);
        }

        return total;
    }

    public long createInvoice(Mdl_Invoice invoice) {
        MySQLUpdater updater = new MySQLUpdater("INVOICE")
                .setColumns(cols(invoice)[0])
                .setParams(cols(invoice)[1]);

        HttpPost post = new HttpPost()
                .setUrl("http://crm.example:8080/crm/db/insert")
                .setData(updater.getParams());
        String resp = post.getResponse();
        JSONParser parser = new JSONParser(resp);
        parser.parse();

        long l  = parser.getLongSuccess();
        return l;

    }

    private Map[] cols(Mdl_Invoice invoice) {
        Map map = new HashMap();
        Map prm = new HashMap();
        map.put("COMPANY_ID", invoice.getCompanyId());
        map.put("VCH_TYPE", invoice.getVchType());
        map.put("PARTICULARS", invoice.getParticulars());
        map.put("INV_DATE", invoice.getInvDate());
        map.put("INV_CHARGE", invoice.getInvCharge());
        map.put("MONTH", invoice.getMonth());
        map.put("DATE_FROM", invoice.getDateFrom());
        map.put("DATE_TO", invoice.getDateTo());
        map.put("INV_AMOUNT", invoice.getInvAmount());
        map.put("DISCOUNT_PERCENTAGE", invoice.getDiscountPercentage());
        map.put("DISCOUNT_AMOUNT", invoice.getDiscountAmount());
        map.put("PAYABLE_AMOUNT", invoice.getPayableAmount());
        map.put("IS_PAID", invoice.getIsPaid());
        map.put("PAYMENT_DATE", invoice.getPaymentDate());
        map.put("PAYMENT_MODE", invoice.getPaymentMode());
        map.put("INST_NO", invoice.getInstNo());
        map.put("INST_DATE", invoice.getInstDate());
        // IS_ACTIVE is always written as Y, whatever the model holds, so a new invoice whose
        // IS_PAID is N is counted by getUnpaid.
        map.put("IS_ACTIVE", "Y");
        return new Map[]{map, prm};
    }
}
