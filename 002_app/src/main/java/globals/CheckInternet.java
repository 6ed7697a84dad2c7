/*
 * Reports internet availability, but Available returns true without checking anything.
 */
package globals;

public class CheckInternet {
    public CheckInternet(){

    }
    public boolean Available(){
        return true;
    }
}
