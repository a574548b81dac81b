/*
 * Get wraps the index modulo size, e.g. get(5) on three items returns index 2. An empty list
 * throws ArithmeticException.
 */
package unnamed;

import java.util.ArrayList;

public final class CyclicList<E> extends ArrayList<E> {
    @Override
    public E get(int index) {
        index = index % size();
        return super.get(index);
    }
}
