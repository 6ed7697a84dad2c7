package px.peasx.models.pos;

import px.peasx.posdb.query.Q_Challan;

/**
 * A VIEW_CHALLAN_MASTER row as CLNMaster_Loader fills it by hand, under the setter names it uses.
 */
public class ChallanMaster extends InvVoucherMaster {

    /**
     * Parameters: ledger id, then the inclusive date range.
     */
    public static final String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID = Q_Challan.BY_PARTY;
    /**
     * Binds the ledger id only; every voucher of that party comes back, newest first.
     */
    public static final String QUERY_SELECT_ALL_BY_LEDGER_ID = Q_Challan.SELECT + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";

    /**
     * These names are the ones CLNMaster_Loader calls; each only forwards to the inherited setter,
     * so both names fill the same field.
     */
    public void setfYear(String fYear) { setFYear(fYear); }
    public void setPerFix(String prefix) { setPrefix(prefix); }
    public void setConvered(String converted) { setConverted(converted); }
    public void setDeliveryAdderss(String deliveryAddress) { setDeliveryAddress(deliveryAddress); }
    public void setMOdifyBy(String modifyBy) { setModifyBy(modifyBy); }

    /**
     * The ROUND_OFF amount; the inherited setRoundOffLedger(long) is the round-off ledger id.
     */
    public void setRoundOff(double roundOff) { setRoundOffAmount(roundOff); }
}
