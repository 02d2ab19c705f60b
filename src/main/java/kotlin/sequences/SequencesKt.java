package kotlin.sequences;

import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SequencesKt extends SequencesKt__SequencesJVMKt {
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return WorkManager.listOf(first);
        }
        ArrayList list = new ArrayList<>();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
