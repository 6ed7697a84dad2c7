/*
 * Maps PLACE_LIST rows onto Places through the @Column setters and lists them sorted by name.
 */
package app.utils.places.db;

import app.db.query.DbObject;
import app.db.schema.Column;

import java.util.ArrayList;

/**
 * A PLACE_LIST row: a place with its GST state code.
 */
public class Places {

    private int placeCode = 0;
    private String placeName = "";

    /**
     * Each call queries the database afresh; the list is not kept.
     */
    public static ArrayList<Places> getPlaceList() {
        return new DbObject<>(Places.class).setQuery("SELECT * FROM PLACE_LIST ORDER BY PLACE_NAME").getAll();
    }

    public int getPlaceCode() {
        return placeCode;
    }

    /**
     * The STATE_CODE column fills placeCode, so the code kept here is the state code.
     */
    @Column(name = "STATE_CODE")
    public void setPlaceCode(int placeCode) {
        this.placeCode = placeCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    @Column(name = "PLACE_NAME")
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
