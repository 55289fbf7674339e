/*
 * Orders File objects by last-modified time, newest first, returning -1 when the first file is
 * newer. Files with equal times compare as 0, and the activity argument is ignored.
 */
package app.listeners;

import com.pelnerex.video.status.all.in.one.ActivitySaved;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator {
    public NewestFirstComparator(ActivitySaved activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        if (f1.lastModified() > f2.lastModified()) {
            return -1;
        } else if (f1.lastModified() < f2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
