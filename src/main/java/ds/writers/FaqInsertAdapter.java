/*
 * Turns Faq entities into ds_tbl_faqs rows for Room. createQuery gives the SQL, and bind fills its
 * five placeholders for each entity. The final mode field, chosen at construction, keeps the
 * conflict clause and the binding paired for the adapter's life.
 */
package ds.writers;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import entities.Faq;

import com.seldedex.datastructures.data.source.local.DsDroidDatabase_Impl;

public final class FaqInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int mode;
    public final FaqDao faqDao;

    public FaqInsertAdapter(FaqDao faqDao, DsDroidDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.faqDao = faqDao;
    }

    // Mode 0 replaces a conflicting row, any other mode ignores it.
    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // As for the other tables, nullif(?, 0) stores NULL in _id when the id is 0, and
                // keeps any other id, such as 12, unchanged.
                return "INSERT OR REPLACE INTO `ds_tbl_faqs` (`_id`,`faq_question`,`faq_ans`,`is_favourite`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `ds_tbl_faqs` (`_id`,`faq_question`,`faq_ans`,`is_favourite`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    /**
     * Positions follow the column list in createQuery(): 1 is _id, 2 the question, 3 the answer, 4
     * is_favourite and 5 the date.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (mode) {
            case 0: {
            // A non-Faq entity fails this cast with a ClassCastException.
            Faq faq = (Faq) entity;
            statement.bindLong(1, faq.getId());
            statement.bindString(2, faq.getFaqQuestion());
            statement.bindString(3, faq.getFaqAnswer());
            // isFavourite is bound as its stored number rather than as a boolean mapped to 1 or 0.
            // Mode 6 of ProgramQueryCallable reads it back with getInt.
            statement.bindLong(4, faq.isFavourite);
            // A null timestamp takes the bindNull branch at position 5.
            final Long tmp = Converters.dateToTimestamp(faq.date);
            if (tmp == null) {
                statement.bindNull(5);
            } else {
                statement.bindLong(5, tmp);
            }
           break;
            }
            default: {
                Faq faq = (Faq) entity;
                statement.bindLong(1, faq.getId());
            statement.bindString(2, faq.getFaqQuestion());
            statement.bindString(3, faq.getFaqAnswer());
            statement.bindLong(4, faq.isFavourite);
             final Long tmp2 = Converters.dateToTimestamp(faq.date);
            if (tmp2 == null) {
                statement.bindNull(5);
            } else {
                statement.bindLong(5, tmp2);
            }
            }
        }

    }
}
