/*
 * Turns one text field into a key-driven toggle. Each method adds a new key listener that, on
 * release of Y or N (or any key for the Cr/Dr variant), replaces the whole text with a fixed word
 * and may run a callback. Listeners pile up rather than replace each other, so calling two methods
 * on one field makes both react to the same key.
 */
package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public  class TextToogle {
    private JTextField tField;
    public TextToogle(JTextField tField) {
        this.tField = tField;
    }

    /**
     * The text is set on key release, after the typed letter was inserted, so the field ends as
     * exactly "YES" or "NO".
     */
    public void yesNo(){
        tField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_Y) tField.setText("YES");
                if(e.getKeyCode()==KeyEvent.VK_N) tField.setText("NO");
            }
        });
    }
    /**
     * The callback runs after the text changes, so it can read the new value; other keys neither
     * change the text nor run it.
     */
    public void yesNo(Runnable action){
        tField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_Y){
                    tField.setText("YES");
                    action.run();
                }
                if(e.getKeyCode()==KeyEvent.VK_N){
                    tField.setText("NO");
                    action.run();
                }
            }
        });
    }
    public void yn(Runnable action){
        tField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_Y){
                    tField.setText("Y");
                    action.run();
                }
                if(e.getKeyCode()==KeyEvent.VK_N){
                    tField.setText("N");
                    action.run();
                }
            }
        });
    }
    /**
     * Y runs only yesAction and N runs only noAction.
     */
    public void yesNo(Runnable yesAction, Runnable noAction){
        tField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_Y){
                    tField.setText("YES");
                    yesAction.run();
                }
                if(e.getKeyCode()==KeyEvent.VK_N){
                    tField.setText("NO");
                    noAction.run();
                }
            }
        });
    }
    public void crDr(){
        tField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Enter and Escape leave the value alone; any other key gives "Dr" unless it is C,
                // so X gives "Dr" and C gives "Cr".
                if(e.getKeyCode()!=KeyEvent.VK_ENTER&&e.getKeyCode()!=KeyEvent.VK_ESCAPE){
                    if(e.getKeyCode()==KeyEvent.VK_C)
                        tField.setText("Cr");
                    else
                        tField.setText("Dr");
                }
            }
        });
    }
}
