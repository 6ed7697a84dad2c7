/*
 * Binds key presses on a table to callbacks through the inherited setKey. Each named setter only
 * passes a key code to runOnKey, with Ctrl added for setCtrlENTER. runOnKey wraps the OnTableKey
 * in an AbstractAction, so pressing the key calls its run method. The binding name is the key code
 * as text, so Enter (code 10) is named 10 and Ctrl+Enter is named ctrl10.
 */
package uiAction.table;

import static java.awt.event.KeyEvent.*;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class TableKeysAction extends TableKeys{
    /**
     * parent is set only by the two-argument constructor; the one-argument form leaves it null.
     */
    JInternalFrame parent, target;
    public TableKeysAction(JInternalFrame parent,JTable table) {
        super(table);
        this.parent = parent;
    }
    public TableKeysAction(JTable table) {
        super(table);
    }
    public void setENTER(OnTableKey tKey){
        runOnKey(VK_ENTER,tKey);
    }
    public void setCtrlENTER(OnTableKey tKey){
        // CTRL_DOWN_MASK requires Ctrl to be held with Enter; plain Enter is bound separately by
        // setENTER.
        runOnKey(VK_ENTER ,InputEvent.CTRL_DOWN_MASK, tKey);
    }
    public void setDELETE(OnTableKey tKey){
        runOnKey(VK_DELETE,tKey);
    }
    public void setBACK_SPACE(OnTableKey tKey){
        runOnKey(VK_BACK_SPACE,tKey);
    }

    public void setESCAPE(OnTableKey tKey){
        runOnKey(VK_ESCAPE,tKey);
    }
    public void setSPACE_BAR(OnTableKey tKey){
        runOnKey(VK_SPACE,tKey);
    }
    /**
     * VK_ADD and VK_SUBTRACT are the numeric keypad keys; setPlus and setMinus bind the main
     * keyboard codes instead.
     */
    public void setAdd(OnTableKey tKey){
        runOnKey(VK_ADD,tKey);
    }
    public void setSubtract(OnTableKey tKey){
        runOnKey(VK_SUBTRACT,tKey);
    }
    public void setPlus(OnTableKey tKey){
        runOnKey(VK_PLUS,tKey);
    }
    public void setMinus(OnTableKey tKey){
        runOnKey(VK_MINUS,tKey);
    }
    public void setLeft(OnTableKey tKey){
        runOnKey(VK_LEFT,tKey);
    }
    public void setRight(OnTableKey tKey){
        runOnKey(VK_RIGHT,tKey);
    }
    /**
     * Letter setters bind the bare key with no modifier; VK_A to VK_Z use the codes 65 to 90, so
     * setA is named 65.
     */
    public void setA(OnTableKey tKey){
        runOnKey(VK_A,tKey);
    }
    public void setB(OnTableKey tKey){
        runOnKey(VK_B,tKey);
    }
    public void setC(OnTableKey tKey){
        runOnKey(VK_C,tKey);
    }
    public void setD(OnTableKey tKey){
        runOnKey(VK_D,tKey);
    }
    public void setE(OnTableKey tKey){
        runOnKey(VK_E,tKey);
    }
    public void setF(OnTableKey tKey){
        runOnKey(VK_F,tKey);
    }
    public void setG(OnTableKey tKey){
        runOnKey(VK_G,tKey);
    }
    public void setH(OnTableKey tKey){
        runOnKey(VK_H,tKey);
    }
    public void setI(OnTableKey tKey){
        runOnKey(VK_I,tKey);
    }
    public void setJ(OnTableKey tKey){
        runOnKey(VK_J,tKey);
    }
    public void setK(OnTableKey tKey){
        runOnKey(VK_K,tKey);
    }
    public void setL(OnTableKey tKey){
        runOnKey(VK_L,tKey);
    }
    public void setM(OnTableKey tKey){
        runOnKey(VK_M,tKey);
    }
    public void setN(OnTableKey tKey){
        runOnKey(VK_N,tKey);
    }
    public void setO(OnTableKey tKey){
        runOnKey(VK_O,tKey);
    }
    public void setP(OnTableKey tKey){
        runOnKey(VK_P,tKey);
    }
    public void setQ(OnTableKey tKey){
        runOnKey(VK_Q,tKey);
    }
    public void setR(OnTableKey tKey){
        runOnKey(VK_R,tKey);
    }
    public void setS(OnTableKey tKey){
        runOnKey(VK_S,tKey);
    }
    public void setT(OnTableKey tKey){
        runOnKey(VK_T,tKey);
    }
    public void setU(OnTableKey tKey){
        runOnKey(VK_U,tKey);
    }
    public void setV(OnTableKey tKey){
        runOnKey(VK_V,tKey);
    }
    public void setW(OnTableKey tKey){
        runOnKey(VK_W,tKey);
    }
    public void setX(OnTableKey tKey){
        runOnKey(VK_X,tKey);
    }
    public void setY(OnTableKey tKey){
        runOnKey(VK_Y,tKey);
    }
    public void setZ(OnTableKey tKey){
        runOnKey(VK_Z,tKey);
    }
    public void setF2(OnTableKey tKey){
        runOnKey(VK_F2,tKey);
    }
    /**
     * The action name is only the key code, so two calls for the same key produce the same name.
     */
    public void runOnKey(int key, OnTableKey tKey){
        setKey(key,String.valueOf(key)).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    public void runOnKey(int key,int modifier, OnTableKey tKey){
        // The name joins ctrl with the key code and leaves out the modifier value, so every
        // modifier given for one key yields the same name, for example ctrl127 for Delete.
        setKey(key,modifier,"ctrl"+String.valueOf(key)).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }

}
