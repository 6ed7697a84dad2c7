/*
 * Registers shortcut keys for an internal frame through the inherited setKey, whose result takes
 * one Swing Action per key and optional modifier. Most setters are thin wrappers that pass a key
 * code, a modifier mask and a name string to runOnKey, which wraps the OnWinKey callback in an
 * AbstractAction. A few bind focus moves on given components directly instead. setFocusOnTable and
 * setCtrlSPACE pass the same key, modifier and name, as do setFocusDuration and setCtrlD.
 */
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

public class WinKeysAction extends WinKeys {
    public WinKeysAction(JInternalFrame frame) {
        super(frame);
    }
    /**
     * F3 moves keyboard focus to the given search field.
     */
    public void setFocusOnSearch(JTextField tf_Search){
        setKey(KeyEvent.VK_F3,"F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tf_Search.grabFocus();
            }
        });
    }
    /**
     * Ctrl+Space and Down share one action that focuses the table and selects row 0. With a row
     * count of 0 it does nothing, because setRowSelectionInterval(0, 0) needs at least one row.
     */
    public void setFocusOnTable(JTable table){
        Action focus=new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if(table.getRowCount()>0){
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                }
            }
        };
        setKey(KeyEvent.VK_SPACE,InputEvent.CTRL_DOWN_MASK,"CTRL_SPACE").setAction(focus);
        setKey(KeyEvent.VK_DOWN,"DOWN").setAction(focus);
    }
    /**
     * Ctrl+D moves keyboard focus to the date picker.
     */
    public void setFocusDuration(JXDatePicker picker){
        Action focus=new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                picker.grabFocus();
            }
        };
        setKey(KeyEvent.VK_D,InputEvent.CTRL_DOWN_MASK,"CTRL_D").setAction(focus);
    }
    /**
     * Each setter from here on only fixes the key, modifier and name handed to runOnKey; the
     * callback runs when that key fires the action.
     */
    public void setSPACE(OnWinKey press){
        runOnKey(KeyEvent.VK_SPACE,"SPACE",press);
    }
    public void setCtrlSPACE(OnWinKey press){
        runOnKey(KeyEvent.VK_SPACE,InputEvent.CTRL_DOWN_MASK,"CTRL_SPACE",press);
    }
    public void setCtrlD(OnWinKey press){
        runOnKey(KeyEvent.VK_D,InputEvent.CTRL_DOWN_MASK,"CTRL_D",press);
    }
    public void setCtrlE(OnWinKey press){
        runOnKey(KeyEvent.VK_E,InputEvent.CTRL_DOWN_MASK,"CTRL_E",press);
    }
    public void setCtrlH(OnWinKey press){
        runOnKey(KeyEvent.VK_H,InputEvent.CTRL_DOWN_MASK,"CTRL_H",press);
    }
    public void setCtrlI(OnWinKey press){
        runOnKey(KeyEvent.VK_I,InputEvent.CTRL_DOWN_MASK,"CTRL_I",press);
    }
    public void setCtrlM(OnWinKey press){
        runOnKey(KeyEvent.VK_M,InputEvent.CTRL_DOWN_MASK,"CTRL_M",press);
    }
    public void setCtrlP(OnWinKey press){
        runOnKey(KeyEvent.VK_P,InputEvent.CTRL_DOWN_MASK,"CTRL_P",press);
    }
    public void setCtrlR(OnWinKey press){
        runOnKey(KeyEvent.VK_R,InputEvent.CTRL_DOWN_MASK,"CTRL_R",press);
    }
    public void setCtrlS(OnWinKey press){
        runOnKey(KeyEvent.VK_S,InputEvent.CTRL_DOWN_MASK,"CTRL_S",press);
    }
    public void setCtrlU(OnWinKey press){
        runOnKey(KeyEvent.VK_U,InputEvent.CTRL_DOWN_MASK,"CTRL_U",press);
    }
    public void setCtrlT(OnWinKey press){
        runOnKey(KeyEvent.VK_T,InputEvent.CTRL_DOWN_MASK,"CTRL_T",press);
    }
    public void setCtrlN(OnWinKey press){
        runOnKey(KeyEvent.VK_N,InputEvent.CTRL_DOWN_MASK,"CTRL_N",press);
    }
    public void setF2(OnWinKey press){
        runOnKey(KeyEvent.VK_F2,"F2",press);
    }
    public void setF3(OnWinKey press){
        runOnKey(KeyEvent.VK_F3,"F3",press);
    }
    public void setF4(OnWinKey press){
        runOnKey(KeyEvent.VK_F4,"F4",press);
    }
    public void setF5(OnWinKey press){
        runOnKey(KeyEvent.VK_F5,"F5",press);
    }
    public void setF6(OnWinKey press){
        runOnKey(KeyEvent.VK_F6,"F6",press);
    }
    public void setF7(OnWinKey press){
        runOnKey(KeyEvent.VK_F7,"F7",press);
    }
    public void setF8(OnWinKey press){
        runOnKey(KeyEvent.VK_F8,"F8",press);
    }
    public void setF9(OnWinKey press){
        runOnKey(KeyEvent.VK_F9,"F9",press);
    }
    public void setF10(OnWinKey press){
        runOnKey(KeyEvent.VK_F10,"F10",press);
    }
    public void setF11(OnWinKey press){
        runOnKey(KeyEvent.VK_F11,"F11",press);
    }
    public void setF12(OnWinKey press){
        runOnKey(KeyEvent.VK_F12,"F12",press);
    }
    public void setPAGE_UP(OnWinKey press){
        runOnKey(KeyEvent.VK_PAGE_UP,"PAGE_UP",press);
    }
    public void setPAGE_DOWN (OnWinKey press){
        runOnKey(KeyEvent.VK_PAGE_DOWN,"PAGE_DOWN",press);
    }

    /**
     * Builds a fresh action on each call that forwards to press.run() and hands it to setKey's
     * result. For example, VK_S with CTRL_DOWN_MASK binds Ctrl+S.
     */
    public void runOnKey(int key, int modifier,String keyString, OnWinKey press){
        Action act=new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                press.run();
            }
        };
        setKey(key,modifier,keyString).setAction(act);
    }
    /**
     * Same as the version above for keys without a modifier, such as Space, the F keys and Page
     * Up/Down.
     */
    public void runOnKey(int key,String keyString, OnWinKey press){
        Action act=new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                press.run();
            }
        };
        setKey(key,keyString).setAction(act);
    }
}
