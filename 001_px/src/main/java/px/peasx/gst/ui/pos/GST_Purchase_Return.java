package px.peasx.gst.ui.pos;

/**
 * The GST of the purchase returns in a date range.
 */
public class GST_Purchase_Return extends GST_Register {

    public GST_Purchase_Return() {
        // Register of the PURCHASE RETURN voucher group only.
        super("GST in Purchase Return Invoice", "PURCHASE RETURN");
    }
}
