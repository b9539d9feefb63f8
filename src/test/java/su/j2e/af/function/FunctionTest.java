/*
 * Plain JUnit tests of an int event source's registration and broadcast, and of Stream's
 * transforms, lookups and set-backed behaviour. The expected values are compared as strings in
 * List.toString form.
 */
package su.j2e.af.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FunctionTest {

    @Test public void acceptAllReachesRegisteredConsumersOnly() {
        BaseIntEventSource source = new BaseIntEventSource();
        List<String> got = new ArrayList<>();
        IntEventConsumer kept = (event, data) -> got.add("kept " + event + " " + Arrays.toString(data));
        IntEventConsumer removed = (event, data) -> got.add("removed");
        assertTrue(source.add(kept));
        // Adding the same consumer a second time returns false, so kept is called only once per
        // event.
        assertFalse(source.add(kept));
        source.add(removed);
        assertTrue(source.remove(removed));
        assertFalse(source.contains(removed));

        // The trailing data is passed as varargs, so the call with no data prints an empty array,
        // [].
        source.acceptAll(7, "a", 1);
        source.acceptAll(8);

        assertEquals(Arrays.asList("kept 7 [a, 1]", "kept 8 []"), got);
    }

    @Test public void streamFromArrayTransformsACopy() {
        Integer[] array = {3, 1, 4, 1, 5};
        // filter drops 4, the comparator sorts ascending to [1, 1, 3, 5], and reverse gives [5, 3,
        // 1, 1].
        Stream<Integer> s = Stream.from(array).filter(i -> i != 4).sort((a, b) -> a - b).reverse();

        assertEquals("[5, 3, 1, 1]", s.toString());
        assertEquals("[10, 6, 2, 2]", s.map(i -> i * 2).toString());
        assertEquals("[5, 3, 1, 1]", s.toString());
        // foreach folds from the seed 0: 0+5+3+1+1 = 10.
        assertEquals(Integer.valueOf(10), s.foreach((i, sum) -> sum + i, 0));
        assertEquals("[5, 3, 1, 1, 9]", s.append(9).toString());
        assertArrayEquals(new Integer[]{3, 1, 4, 1, 5}, array);
    }

    @Test public void streamLookups() {
        Stream<String> s = new Stream<>(new ArrayList<>(Arrays.asList("a", "bb", null, "cc")));

        // Matching the length of "xx", only "bb" and "cc" count, giving 2; the null check keeps
        // the null item from throwing.
        assertEquals(2, s.count("xx", (item, obj) -> item != null && item.length() == obj.length()));
        assertEquals("bb", s.findFirst(item -> item != null && item.length() == 2));
        assertNull(s.findFirst(item -> "z".equals(item)));
        assertEquals("none", s.findFirst(item -> "z".equals(item), "none"));
        assertTrue(s.contains(item -> "cc".equals(item)));
        assertFalse(s.contains(item -> item == null));
    }

    @Test public void streamOverASetKeepsItsOrderAndDropsDuplicates() {
        // Backed by a hash set, the second append of 2 is dropped, leaving two items.
        Stream<Integer> s = Stream.<Integer>fromHashSet().append(2).append(1).append(2);
        String before = s.toString();

        assertEquals(2, s.size());
        // reverse leaves a set-backed stream's order unchanged.
        assertEquals(before, s.reverse().toString());
        assertEquals(1, s.delete(2).size());
    }
}
