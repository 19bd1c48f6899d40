/*
 * Checks that createDatabaseIfNeeded copies the bundled database only when no copy exists yet,
 * using the per-letter proverb counts from searchProverbs to tell a fresh copy from an edited one.
 */
package com.privalio.khmerproverb.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProverbDatabaseHelperTest {
    Context context = RuntimeEnvironment.getApplication();

    int count(String letter) {
        // A fresh helper each time, so the counts come from the stored database.
        return new ProverbDatabaseHelper(context).searchProverbs(letter).getCount();
    }

    @Test
    public void firstStartCopiesTheAssetAndALaterStartKeepsTheCopy() {
        new ProverbDatabaseHelper(context).createDatabaseIfNeeded();
        assertEquals(4, count("\u1780"));

        new ProverbDatabaseHelper(context).getWritableDatabase()
                .execSQL("DELETE FROM tbl_proverb WHERE proverb LIKE ?", new Object[] {"\u1780%"});
        new ProverbDatabaseHelper(context).createDatabaseIfNeeded();
        // The deleted rows stay gone while the other letter keeps its four, so the second call did
        // not copy the asset over the edited database.
        assertEquals(0, count("\u1780"));
        assertEquals(4, count("\u1781"));
    }
}
