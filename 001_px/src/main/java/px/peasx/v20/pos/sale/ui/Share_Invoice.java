package px.peasx.v20.pos.sale.ui;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.http.share.SendDocumentViaMsg;
import app.utils.xtra.DateTimes;

import conf.Application;

import org.json.JSONObject;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Shares one sale bill by phone (the party's phone at first): its number, date, party and grand
 * total go as the document's and the invoice template's details to URL_SHARE_INVOICE.
 */
public class Share_Invoice extends SendDocumentViaMsg {

    final InvVoucherMaster bill;

    public Share_Invoice(InvVoucherMaster bill) {
        this.bill = bill;
        setTitle("Share Sale Bill No. " + bill.getVoucherNo());
        // The phone is prefilled from the bill's ledger when the window opens. The user may change
        // it before sending.
        getTf_PhoneNo().setText(new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.LOAD_BY_ID).bindParam(bill.getLedgerId()).get().getPhoneNo());
    }

    @Override
    public void sendSMS() {
        // The date is formatted with the application's DATE_FORMAT.
        String date = new DateTimes().getStrDate(bill.getLongDate(), Application.DATE_FORMAT);
        // Document and template details are set before setUrl and postMessage, so the post carries
        // them. The template's name is the party's.
        setDocDetail(new JSONObject().put("docType", DOC_TYPE_DOCUMENT).put("docName", INVOICE)
                .put("docNo", bill.getVoucherNo()).put("docDate", date).put("amount", bill.getGrandTotal()));
        setTplDetail(new JSONObject().put("template", INVOICE).put("name", bill.getLedgerName())
                .put("company", Application.COMPANY_NAME).put("docNo", bill.getVoucherNo()).put("amount", bill.getGrandTotal()));
        setUrl(URL_SHARE_INVOICE);
        postMessage();
    }
}
