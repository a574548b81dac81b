/*
 * Sets a shared AtomicBoolean to true when ok is pressed; nothing here ever clears it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class OkFlagListener implements OkListener {
    private AtomicBoolean flag;
    OkFlagListener(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void okPressed() {
        flag.set(true);
    }
}
