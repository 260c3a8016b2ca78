/*
 * Saves viewing history with three SaveHistoryTask runs, two of them for item 1001, and expects
 * two entries. ClearHistoryTask, injected by hand with the same HistoryManager, is then expected
 * to leave none.
 */
package org.valnoria.media.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.domain.udata.history.HistoryManager;

/** The viewing history: an opened item is recorded once however often it is opened, and "clear" empties it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTasksTest {

    @Test
    public void openedItemsAreRecordedOnceAndClearEmptiesTheHistory() throws Exception {
        HistoryManager historyManager = new HistoryManager(new CoreFixture().databaseManager);

        // get() blocks until each task's background work ends, so the writes run in order and have
        // finished before the count.
        new SaveHistoryTask(1, 1001, 11).execute().get();
        new SaveHistoryTask(1, 1001, 11).execute().get();
        new SaveHistoryTask(1, 1002, 11).execute().get();
        assertEquals(2, historyManager.findAll().size());

        ClearHistoryTask clear = new ClearHistoryTask();
        // The task's manager is supplied through the generated members injector, so the clear
        // works on the same database that the counts read.
        ClearHistoryTask_MembersInjector.create(() -> historyManager).injectMembers(clear);
        clear.execute().get();
        assertEquals(0, historyManager.findAll().size());
    }
}
