package org.eclipse.swt.internal.win32;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Stand-in for the class of the same name that only the Windows build of SWT holds: it raises and
 * focuses the shell of the given handle with SWT's own portable calls.
 */
public class OS
{
    public static boolean BringWindowToTop(long handle) {
        Shell shell = buscar(handle);
        if (shell == null)
            return false;
        shell.forceActive();
        return true;
    }

    public static long SetFocus(long handle) {
        Shell shell = buscar(handle);
        if (shell != null)
            shell.forceFocus();
        return handle;
    }

    private static Shell buscar(long handle) {
        Display display = Display.getCurrent();
        if (display == null)
            return null;
        for (Shell shell : display.getShells())
            if (shell.handle == handle)
                return shell;
        return null;
    }
}
