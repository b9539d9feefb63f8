/*
 * Wraps a mutable collection and offers chainable operations on it. sort, reverse, filter, append
 * and delete change the wrapped collection in place and return the same Stream. map builds a new
 * Stream, while the reducing foreach, count and findFirst return plain values. The constructor
 * keeps the collection it is given rather than a copy, whereas from(array) copies the array into a
 * new ArrayList, so later changes leave the array untouched.
 */
package su.j2e.af.function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class Stream<T> implements Container<T>, Iterable<T> {
    private final Collection<T> mCol;

    public static <T> Stream<T> from(T[] array){ return new Stream<>(new ArrayList<T>(Arrays.asList(array))); }
    public static <T> Stream<T> fromArrayList(){ return new Stream<>(new ArrayList<T>()); }
    public static <T> Stream<T> fromHashSet(){ return new Stream<>(new HashSet<T>()); }

    public Stream(Collection<T> col){ mCol = col; }

    public Stream<T> foreach(Consumer<T> consumer) {
        for (T item : mCol) consumer.accept(item);
        return this;
    }

    public Stream<T> sort(Comparator<T> comparator) {
        // A non-List collection is copied, sorted, then cleared and refilled, and a HashSet
        // refilled this way does not keep the sorted order.
        List<T> list = mCol instanceof List ? (List) mCol : new ArrayList<>(mCol);
        Collections.sort(list, comparator);
        if (list != mCol) { mCol.clear(); mCol.addAll(list); }
        return this;
    }

    /**
     * Reduces by passing each item together with the running value, so summing [1, 2, 3] from 0
     * gives 6.
     */
    public <R> R foreach(BiFunction<T, R, R> reducer, R init) {
        for(T item: mCol) init = reducer.apply(item, init);
        return init;
    }

    public Stream<T> reverse() {
        // Collections that are not Lists are left unchanged.
        if(mCol instanceof List)
            Collections.reverse((List)mCol);
        return this;
    }
    public Stream<T> filter(Predicate<T> predicate) {
        // Items are removed through the iterator, so the wrapped collection must support removal.
        Iterator<T> i = mCol.iterator();
        while(i.hasNext())
            if(!predicate.test(i.next()))
                i.remove();

        return this;
    }

    /**
     * The new list starts with room for the current number of items.
     */
    public <R> Stream<R> map(Function<T, R> mapper){ return map(mapper, new ArrayList<R>(mCol.size())); }

    public <R> Stream<R> map(Function<T, R> mapper, List<R> list){
        for (T item : mCol) list.add(mapper.apply(item));
        return new Stream<>(list);
    }

    public int count(T obj, BiPredicate<T, T> comparator){
        int count = 0;
        for (T item : mCol) if(comparator.test(item, obj)) count++;
        return count;
    }

    /**
     * A matching element that is itself null counts as absent, because findFirst also returns null
     * when nothing matches.
     */
    public boolean contains(Predicate<T> predicate){ return findFirst(predicate) != null; }

    public T findFirst(Predicate<T> predicate, T ifNone) {
        for (T entry : mCol) {if (predicate.test(entry)) return entry;}
        return ifNone;
    }

    public T findFirst(Predicate<T> predicate){ return findFirst(predicate, null); }

    @SuppressWarnings("unchecked")
    public  <U extends Collection<T>> U collection(){ return (U) mCol; }

    public Stream<T> append(T t){ add(t); return this; }
    public Stream<T> delete(T t){ remove(t); return this; }

    public int size(){ return mCol.size(); }

    @Override public boolean add(T t) { return mCol.add(t); }

    @Override public boolean remove(T t) { return mCol.remove(t); }

    @Override public boolean contains(T t) { return mCol.contains(t); }

    @Override public Iterator<T> iterator() { return mCol.iterator(); }

    @Override public String toString() { return mCol.toString(); }
}
