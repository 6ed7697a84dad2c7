package px.peasx.gst.ui.pos;

/**
 * The GST of the sale returns in a date range.
 */
public class GST_Sales_Return extends GST_Register {

    public GST_Sales_Return() {
        // Register of the SALE RETURN voucher group only.
        super("GST in Sales Return Invoice", "SALE RETURN");
    }
}
