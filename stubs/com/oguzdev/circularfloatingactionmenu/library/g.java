// Stand-in for CircularFloatingActionMenu's FloatingActionMenu.MenuStateChangeListener under
// its obfuscated name g.
package com.oguzdev.circularfloatingactionmenu.library;

public interface g {

    void onMenuOpened(a_2 menu);

    void onMenuClosed(a_2 menu);
}
