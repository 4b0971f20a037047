/*
 * Checks, under Robolectric, how the favourites store handles a repeated name, in what order it
 * returns rows and keys, and how it deletes by key and by title. Each assertion is about the
 * helper's return values, read after the writes. No other part of the app is involved.
 */
package com.zalrizo.chat.favorite;

import static org.junit.Assert.assertEquals;

import com.zalrizo.chat.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDatabaseHandlerTest {

    @Test
    public void favouritesAreStoredReadAndDeleted() {
        SQLiteDatabaseHandler favourites = new SQLiteDatabaseHandler(RuntimeEnvironment.getApplication());
        favourites.insertDetails("Pancakes", "flour, milk", "fry");
        favourites.insertDetails("Lemonade", "lemons", "stir");
        // This insert repeats the name "Pancakes". The test expects it to be dropped, so the count
        // stays 2 and the first row's "flour, milk" survives.
        favourites.insertDetails("Pancakes", "eggs", "bake");

        List<Product> details = favourites.getAllDetails();
        assertEquals(2, details.size());
        assertEquals("Pancakes", details.get(0).getName());
        assertEquals("flour, milk", details.get(0).getDescription());
        assertEquals("Lemonade", details.get(1).getName());
        // The keys are compared as sets, so their order is not checked. 1 and 2 are the ids the
        // two kept rows are expected to get.
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(favourites.getAllkey()));
        assertEquals(Arrays.asList("flour, milk", "lemons"), favourites.getIngredients());
        assertEquals(Arrays.asList("fry", "stir"), favourites.getProcedure());

        // Key 1 is expected to be the Pancakes row, so only Lemonade's ingredients remain.
        // Deleting Lemonade by title then leaves the table empty.
        favourites.deleteRow(1);
        assertEquals(Arrays.asList("lemons"), favourites.getIngredients());
        favourites.deleteRowByTitle("Lemonade");
        assertEquals(0, favourites.getAllDetails().size());
    }
}
