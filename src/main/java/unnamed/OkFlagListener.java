/*
 * Sets a shared AtomicBoolean to true when ok is pressed; nothing here ever clears it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class OkFlagListener implements OkPressedListener {
    private AtomicBoolean flag;
    OkFlagListener(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void okPressed() {
        flag.set(true);
    }
}
