package com.google.firebase.firestore;

import org.json.JSONObject;

/** Stand-in for Firestore's DocumentSnapshot: the fields of one document of FirebaseFirestore's file. */
public final class DocumentSnapshot {
    private final JSONObject fields;

    DocumentSnapshot(JSONObject fields) {
        this.fields = fields;
    }

    /** The field's value as text, or null where the document has no such field. */
    public String getString(String field) {
        // Non-strings become text here; Firestore throws for them.
        return fields.isNull(field) ? null : fields.optString(field);
    }
}
