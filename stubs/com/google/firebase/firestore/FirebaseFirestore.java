package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Cloud Firestore, which no registry serves: a small document store read from the
 * JSON file that the system property "firestore.file" names, shaped
 * {"collection": {"document": {"field": "value", ...}, ...}, ...}. The file is read on each get().
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * Needs no initialized FirebaseApp here, unlike Firestore, whose getInstance throws without
     * one.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public static final class CollectionReference {
        private final String path;

        CollectionReference(String path) {
            this.path = path;
        }

        public DocumentReference document(String documentPath) {
            return new DocumentReference(path, documentPath);
        }
    }

    public static final class DocumentReference {
        private final String collection;
        private final String id;

        DocumentReference(String collection, String id) {
            this.collection = collection;
            this.id = id;
        }

        /**
         * Succeeds with the document, which has no fields where the file holds none, and fails when
         * the file cannot be read or parsed. Listeners without an executor run on the main thread.
         */
        public Task<DocumentSnapshot> get() {
            try {
                String json = new String(Files.readAllBytes(Paths.get(System.getProperty("firestore.file"))),
                        StandardCharsets.UTF_8);
                JSONObject documents = new JSONObject(json).optJSONObject(collection);
                JSONObject fields = documents == null ? null : documents.optJSONObject(id);
                // The task has already succeeded or failed when get returns, unlike Firestore,
                // whose get completes later after a cache or server read.
                return Tasks.forResult(new DocumentSnapshot(fields == null ? new JSONObject() : fields));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
