/*
 * Builds the tools menu on a freshly checked database and clicks items 0, 1, 4 and 5, expecting
 * the desktop to end up with frames of exactly four window classes: the recheck, user list, data
 * download and update download windows.
 */
package px.peasx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.users.user.ui.UserList;

import dev.jalviren.ui.DownloadData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import px.peasx.dbcheck.CheckDatabase;
import px.peasx.dbcheck.DbRecheck;
import px.peasx.dbcheck.DbVersion;

import sync.softupdate.ui.DownloadUpdate;

import testsupport.TestDb;

class StartTest {

    @Test
    void toolsMenuOpensTheWindowsNoOtherMenuOpens() {
        TestDb.use("start");
        new DbVersion().reset();
        new CheckDatabase(new JLabel()).checkDatabase();
        JDesktopPane desktop = new JDesktopPane();
        JMenu tools = Start.tools(new JFrame(), desktop);
        // The menu must hold six items, and only the four listed positions are clicked.
        assertEquals(6, tools.getItemCount());
        for (int i : new int[]{0, 1, 4, 5}) {
            ((JMenuItem) tools.getMenuComponent(i)).doClick();
        }
        Set<Class<?>> opened = new HashSet<>();
        for (JInternalFrame f : desktop.getAllFrames()) {
            opened.add(f.getClass());
        }
        // Compared as sets of classes, so any other frame class appearing on the desktop fails the
        // test.
        assertEquals(new HashSet<>(Arrays.asList(DbRecheck.class, UserList.class, DownloadData.class, DownloadUpdate.class)), opened);
    }
}
