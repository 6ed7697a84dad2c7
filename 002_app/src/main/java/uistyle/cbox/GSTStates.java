/*
 * Fills a combo box with KeyValue pairs of place code and name, adds type-ahead completion, and
 * reads back the code or name of the selection, or the code for a given name.
 */
package uistyle.cbox;

import app.utils.places.db.Places;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class GSTStates{
    JComboBox cBox;

    public GSTStates(JComboBox cBox) {
        this.cBox = cBox;
    }

    /**
     * Call once: each call appends every place again after the items already listed.
     */
    public void loadStates() {
        ArrayList<Places> pList=Places.getPlaceList();
        for(Places place:pList){
            cBox.addItem(new KeyValue(place.getPlaceCode(),place.getPlaceName()));
        }
        AutoCompleteDecorator.decorate(cBox);
    }

    public int getStateCode() {
        KeyValue kv=(KeyValue) cBox.getSelectedItem();
        return kv.getNumKey();
    }
    /**
     * Matching ignores case, so "goa" matches an item named "Goa". If no item matches, 1 is
     * returned.
     */
    public int getStateCode(String stateName) {
        int code=1;
        for(int i=0;i<cBox.getItemCount();i++){
            KeyValue kv=(KeyValue) cBox.getItemAt(i);
            if(stateName.toUpperCase().equals(kv.getString().toUpperCase())){
                code=kv.getNumKey();
                break;
            }
        }
        return code;
    }
    public String getState() {
        KeyValue kv=(KeyValue) cBox.getSelectedItem();
        return kv.getString();
    }
}
