/*
 * Pairs SQL text for VIEW_LEDGER_GROUP with a bean that @Column setters fill from its rows. Every
 * query selects all columns of the view. The queries with ? take one bound parameter: ID,
 * PARENT_ID, the exact GROUP_NAME, NATURE, or a LIKE pattern on GROUP_NAME. Lists come ordered by
 * ID, except the name search, which is ordered by GROUP_NAME.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * A row of VIEW_LEDGER_GROUP: a ledger group beside its parent's name.
 */
public class Ledger_Groups {

    public static final String VIEW_NAME = "VIEW_LEDGER_GROUP";
    public static final String QUERY_SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID ASC";
    public static final String QUERY_SELECT_ALL_BY_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ? ";
    /**
     * Same text as QUERY_SELECT_ALL_BY_ID, so both return the identical row.
     */
    public static final String QUERY_SELECT_ALL_BY_ID_PARENT_DETAILS = QUERY_SELECT_ALL_BY_ID;
    /**
     * Returns direct children only; finding deeper descendants takes repeated calls, one per child
     * ID.
     */
    public static final String QUERY_SELECT_ALL_BY_PARENT_ID = "SELECT * FROM " + VIEW_NAME + " WHERE PARENT_ID = ? ORDER BY ID ASC";
    public static final String QUERY_SELECT_ALL_BY_NAME = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_NAME = ? ";
    public static final String QUERY_SELECT_ALL_BY_NATURE = "SELECT * FROM " + VIEW_NAME + " WHERE NATURE = ? ORDER BY ID ASC";
    /**
     * The query adds no % wildcards, so the caller must supply them; a bare name matches only that
     * name.
     */
    public static final String QUERY_SEARCH_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_NAME LIKE ? ORDER BY GROUP_NAME ASC";
    /**
     * An alias of the LIKE search, not an exact match; QUERY_SELECT_ALL_BY_NAME is the exact one.
     */
    public static final String QUERY_SELECT_BY_GROUP_NAME = QUERY_SEARCH_GROUP;
    /**
     * Balance-sheet groups, selected by comparing against the literal natures ASSET and LIABILITY.
     */
    public static final String QUERY_SELECT_ASSET_N_LIBABILITY = "SELECT * FROM " + VIEW_NAME + " WHERE NATURE = 'ASSET' OR NATURE = 'LIABILITY' ORDER BY ID ASC";
    /**
     * Profit and loss groups; the nature literal is EXPENSES (plural) alongside INCOME.
     */
    public static final String QUERY_SELECT_EXPENSE_N_INCOME = "SELECT * FROM " + VIEW_NAME + " WHERE NATURE = 'EXPENSES' OR NATURE = 'INCOME' ORDER BY ID ASC";

    private long id = 0;
    private long parentId = 0;
    private String groupNmae = "";
    private String parentGroupNmae = "";
    private String nature = "";
    /**
     * HAS_ADDRESS and INTEREST are kept as the strings read, not as booleans.
     */
    private String hasAddress = "";
    private String interest = "";

    public long getId() { return id; }
    public long getParentId() { return parentId; }
    public String getGroupNmae() { return groupNmae; }
    public String getParentGroupNmae() { return parentGroupNmae; }
    public String getNature() { return nature; }
    public String getHasAddress() { return hasAddress; }
    public String getInterest() { return interest; }

    @Column(name = "ID")
    public void setId(long id) { this.id = id; }

    @Column(name = "PARENT_ID")
    public void setParentId(long parentId) { this.parentId = parentId; }

    @Column(name = "GROUP_NAME")
    public void setGroupNmae(String groupNmae) { this.groupNmae = groupNmae; }

    @Column(name = "PARENT_GROUP_NAME")
    public void setParentGroupNmae(String parentGroupNmae) { this.parentGroupNmae = parentGroupNmae; }

    @Column(name = "NATURE")
    public void setNature(String nature) { this.nature = nature; }

    @Column(name = "HAS_ADDRESS")
    public void setHasAddress(String hasAddress) { this.hasAddress = hasAddress; }

    @Column(name = "INTEREST")
    public void setInterest(String interest) { this.interest = interest; }
}
