/*
 * Unit tests, run under Robolectric, for small helpers and model classes: media query clauses and
 * folder grouping, Parcelable round trips, number and duration formatting, a text input filter,
 * sound playback and bean equality. Each test builds its inputs directly, calls the method and
 * asserts on the exact result. The roundTrip helper writes a Parcelable and reads it back through
 * its creator, so a field dropped or misordered in the parcel format shows up as a mismatch. The
 * duration check changes the JVM-wide default time zone and restores it in a finally block.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import app.attrs.AttrIds;
import app.media.MediaFolderComparator;
import app.media.MediaQuery;
import app.recycling.model.ItemCategory;
import app.recycling.model.ItemGroup;
import app.recycling.model.RecyclableItem;
import app.res.ResourceIds;
import app.util2.TextInputFilter;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.Dynamic;
import com.valmeto.classify.bean.SignCommunity;
import model.parcel.FilterOptions;
import number.format.FixedDecimalFormat;
import number.format.PatternDecimalFormat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesAndModelsTest {

    /**
     * Writes p into a fresh Parcel, rewinds to position 0 and reads it back through the creator,
     * then recycles the parcel. Without setDataPosition(0) the read would start after the data
     * just written.
     */
    private static <T> T roundTrip(Parcelable p, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void mediaQueryClausesCategoriesAndOrder() {
        MediaQuery query = new MediaQuery(null, 1, false, 0, 0);
        // With a maximum of 15000 and a minimum of 1000, the clause is inclusive at both ends.
        assertEquals("1000 <= duration and duration <= 15000", MediaQuery.durationClause(query, 15000, 1000));
        // Once maxDuration is set on the query, it replaces the 20000 passed in. A zero minimum
        // turns the lower bound into a strict 0 < duration.
        query.maxDuration = 9000;
        assertEquals("0 < duration and duration <= 9000", MediaQuery.durationClause(query, 20000, 0));

        List<ItemCategory> categories = new ArrayList<>();
        // Categories are keyed by the parent folder name: the first file in DCIM creates a
        // category titled DCIM whose icon is that file's path.
        ItemCategory camera = MediaQuery.findOrCreateCategory(query, "/sdcard/DCIM/a.jpg", categories);
        assertEquals("DCIM", camera.title);
        assertEquals("/sdcard/DCIM/a.jpg", camera.icon);
        // A file under a different parent path but with the same folder name reuses the existing
        // category, so the Shots file brings the count to only two.
        assertSame(camera, MediaQuery.findOrCreateCategory(query, "/other/DCIM/b.jpg", categories));
        ItemCategory shots = MediaQuery.findOrCreateCategory(query, "/sdcard/Shots/c.jpg", categories);
        assertEquals(2, categories.size());

        camera.sortOrder = 1;
        shots.sortOrder = 5;
        // With sortOrder 1 and 5, the comparator puts the higher value first, so Shots sorts ahead
        // of DCIM.
        categories.sort(new MediaFolderComparator(query));
        assertSame(shots, categories.get(0));
    }

    @Test
    public void parcelRoundTrips() {
        // Of the constructor values, the path, the size 42, the MIME type and the bitrate 128 are
        // checked after the round trip.
        RecyclableItem item = new RecyclableItem("/p/a.mp4", 42L, 90, "video/mp4", 3000, 128);
        item.uploaded = true;
        FilterOptions options = new FilterOptions();
        options.id = 3;
        options.name = "paper";
        options.alpha = 0.5f;
        options.focusable = true;
        options.reversed = true;
        options.items = Arrays.asList(item);
        FilterOptions o = roundTrip(options, FilterOptions.CREATOR);
        assertEquals(3, o.id);
        assertEquals("paper", o.name);
        assertEquals(0.5f, o.alpha, 0f);
        // Fields left at their defaults, scrollable and selected, must come back false. This
        // catches boolean fields shifted against each other in the parcel.
        assertTrue(o.focusable && o.reversed && !o.scrollable && !o.selected);
        RecyclableItem i = o.items.get(0);
        assertEquals("/p/a.mp4", i.filePath);
        assertEquals(42L, i.fileSize);
        assertTrue(i.uploaded && !i.selected);
        assertEquals(128, i.bitrate);
        assertEquals("video/mp4", i.getMimeType());
        // A default-constructed item reports image/jpeg as its MIME type.
        assertEquals("image/jpeg", new RecyclableItem().getMimeType());

        ItemCategory category = new ItemCategory();
        category.title = "DCIM";
        category.sortOrder = 4;
        category.enabled = true;
        category.children.add(item);
        ItemCategory c = roundTrip(category, ItemCategory.CREATOR);
        assertEquals("DCIM", c.title);
        assertEquals(4, c.sortOrder);
        assertTrue(c.enabled);
        // The nested RecyclableItem list is read back through getChildren, so children survive the
        // parcel too.
        assertEquals(1, c.getChildren().size());

        // A null items list comes back null, not as an empty list.
        ItemGroup g = roundTrip(new ItemGroup(2, null, 9), ItemGroup.CREATOR);
        assertEquals(2, g.index);
        assertEquals(9, g.total);
        assertNull(g.items);
    }

    @Test
    public void formattersAndFilter() {
        // Two decimals with grouping turn 1234.5 into 1,234.50. With zero decimals, 1234.6 rounds
        // up to 1,235.
        assertEquals("1,234.50", new FixedDecimalFormat(2).format(1234.5f));
        assertEquals("1,235", new FixedDecimalFormat(0).format(1234.6f));
        PatternDecimalFormat pattern = new PatternDecimalFormat(3);
        assertEquals("2.500", pattern.format(2.5f));
        // setPrecision changes the digit count on the same instance, so 2.5 goes from 2.500 to
        // 2.5.
        pattern.setPrecision(1);
        assertEquals("2.5", pattern.format(2.5f));

        // The shared format is made on first use, here under a half-hour zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // 400 ms shows as 00:00 and 600 ms as 00:01, so part seconds round to the nearest
            // second; 61000 ms is one minute and one second. If the half-hour zone offset were
            // applied, these would not start at 00.
            assertEquals("00:00", TimeFormatter.formatDuration(400));
            assertEquals("00:01", TimeFormatter.formatDuration(600));
            assertEquals("01:01", TimeFormatter.formatDuration(61000));
        } finally {
            // Restoring the saved default keeps the changed zone from leaking into later tests in
            // the same JVM.
            TimeZone.setDefault(zone);
        }

        // Mode 0 accepts letters, CJK ones included, by returning null (keep the input as typed).
        // It rejects input containing a digit by returning an empty string.
        TextInputFilter letters = new TextInputFilter(0);
        assertNull(letters.filter("ab中", 0, 3, null, 0, 0));
        assertEquals("", letters.filter("ab1", 0, 3, null, 0, 0));
        // Mode 1 rejects a lone space, whether it arrives as a String or as a Spannable, but
        // accepts text that only begins with a space.
        TextInputFilter spaces = new TextInputFilter(1);
        assertEquals("", spaces.filter(" ", 0, 1, null, 0, 0));
        assertEquals("", spaces.filter(new SpannableStringBuilder(" "), 0, 1, null, 0, 0));
        assertNull(spaces.filter(" a", 0, 2, null, 0, 0));
    }

    @Test
    public void playSoundPlaysMusicOnlyWhenAsked() {
        // Idling the main looper for 30 ms gives work posted there time to run before the pool's
        // shadow is read.
        SoundPlayer.playSound(RuntimeEnvironment.getApplication(), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        SoundPool pool = SoundPlayer.soundPool;
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.music));
        SoundPlayer.playSound(RuntimeEnvironment.getApplication(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // The second call reuses the SoundPool held in the static field, and only this call, asked
        // for music, plays R.raw.music.
        assertSame(pool, SoundPlayer.soundPool);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.music));
    }

    @Test
    public void beanEqualityAndIds() {
        Dynamic a = new Dynamic(1);
        Dynamic b = new Dynamic(1);
        // Dynamic equality rests on the id and the sign date: a differing user name does not
        // matter, and equal objects share a hash code.
        assertEquals(a, b); // both signDates null
        a.setSignDate("2024-01-01");
        assertNotEquals(a, b);
        b.setSignDate("2024-01-01");
        b.setUserName("other");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new Dynamic(2));

        SignCommunity s = new SignCommunity(5);
        // SignCommunity compares by id alone; the community name is ignored.
        s.setCommunityName("x");
        assertEquals(s, new SignCommunity(5));
        assertEquals(s.hashCode(), new SignCommunity(5).hashCode());
        assertNotEquals(s, new SignCommunity(6));

        // Both attribute arrays must hold the same ids in the same order; the two fixed values pin
        // single entries.
        assertArrayEquals(AttrIds.ATTRS, ResourceIds.themeAttrs);
        assertEquals(2130969621, AttrIds.ATTRS[0]);
        assertEquals(2130969658, ResourceIds.themeAttrs[21]);
    }
}
