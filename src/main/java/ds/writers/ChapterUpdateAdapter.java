package ds.writers;

import E0.i_2;
import E0.s_2;

public final class ChapterUpdateAdapter extends i_2 {


    public ChapterUpdateAdapter(s_2 database) {
        super(database);

    }

    @Override
    public final String b() {
        // There are eleven placeholders: ten SET values, then the _id matched by WHERE.
        return "UPDATE OR REPLACE `ds_tbl_chapters` SET `_id` = ?,`chapter_id` = ?,`chapter_category` = ?,`chapter_number` = ?,`chapter_display_name` = ?,`chapter_content` = ?,`is_bookmarked` = ?,`chapter_visualization` = ?,`lastUpdate` = ?,`chapter_read_time` = ? WHERE `_id` = ?";
    }

}
