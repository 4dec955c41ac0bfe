/*
 * Upgrades the on-device Realm schema for tracked users, images, videos and posts from older
 * layouts. Each converted field gets a temporary field of the target type, and a per-object
 * transform fills it from the old value. The old field is then removed, and the temporary field
 * takes the old name. Old values may be a plain primitive, a wrapper object holding the value
 * under "val", or null, and the transforms accept all three. The same step also adds the
 * StalkersInstagramUser class.
 */
package com.cyladex.instareport.utils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrations implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // The whole block runs for any oldVersion at or below Constants.RealmsShemaVersion,
        // whatever newVersion is; a database above that version is left unchanged.
        if(oldVersion<=Constants.RealmsShemaVersion){
            // Older schemas stored these values either directly or wrapped in an object with a "val" field
            RealmObjectSchema userModelSchema = schema.get("TrackedInstagramUser");
            // A field's type cannot be changed in place, so the order matters: the transform must
            // read the old field before removeField drops it, and renameField only works once the
            // original name is free.
            userModelSchema.addField("newIsPrivate", boolean.class)
                    .transform(obj -> {
                        // Null, or a wrapper whose val is not a Boolean, ends up as false; a
                        // wrapper holding val=true yields true.
                        boolean value = false;

                        if(obj.get("isPrivate")!=null){
                            if(obj.get("isPrivate") instanceof Boolean){
                                value = (boolean)obj.get("isPrivate");
                            }else{
                                // Any non-null value that is not a Boolean is assumed to be a
                                // wrapper object and is cast to DynamicRealmObject to reach its
                                // val field.
                                if(((DynamicRealmObject)obj.get("isPrivate")).get("val") instanceof Boolean){
                                    value = (boolean)((DynamicRealmObject)obj.get("isPrivate")).get("val");
                                }
                            }
                        }
                        obj.setBoolean("newIsPrivate", value);
                    })
                        .removeField("isPrivate")
                        .renameField("newIsPrivate", "isPrivate");

            // Same add, transform, remove and rename sequence as isPrivate, applied to
            // outgoingRequest with the same false default.
            userModelSchema.addField("newOutgoingRequest", boolean.class)
                    .transform(obj -> {
                        boolean value = false;

                        if(obj.get("outgoingRequest")!=null){
                            if(obj.get("outgoingRequest") instanceof Boolean){
                                value = (boolean)obj.get("outgoingRequest");
                            }else{
                                if(((DynamicRealmObject)obj.get("outgoingRequest")).get("val") instanceof Boolean){
                                    value = (boolean)((DynamicRealmObject)obj.get("outgoingRequest")).get("val");
                                }
                            }
                        }
                        obj.setBoolean("newOutgoingRequest", value);
                    })
                        .removeField("outgoingRequest")
                        .renameField("newOutgoingRequest", "outgoingRequest");

            // Image and video dimensions go through the same conversion to plain float, defaulting
            // to 0 when missing.
            RealmObjectSchema activityImageSchema = schema.get("TrackedInstagramImage");
            activityImageSchema.addField("newWidth", float.class)
                    .transform(obj -> {
                        // The boxed Float is unboxed by setFloat; a wrapper whose val is not a
                        // Float leaves 0.
                        Float value = 0f;

                        if(obj.get("width")!=null){
                            if(obj.get("width") instanceof Float){
                                value = (float)obj.get("width");
                            }else{
                                if(((DynamicRealmObject)obj.get("width")).get("val") instanceof Float){
                                    value = (float)((DynamicRealmObject)obj.get("width")).get("val");
                                }
                            }
                        }
                        obj.setFloat("newWidth", value);
                    })
                    .removeField("width")
                    .renameField("newWidth", "width");
            // Height is converted after width, but each transform touches only its own fields, so
            // the two are independent.
            activityImageSchema.addField("newHeight", float.class)
                    .transform(obj -> {
                        Float value = 0f;

                        if(obj.get("height")!=null){
                            if(obj.get("height") instanceof Float){
                                value = (float)obj.get("height");
                            }else{
                                if(((DynamicRealmObject)obj.get("height")).get("val") instanceof Float){
                                    value = (float)((DynamicRealmObject)obj.get("height")).get("val");
                                }
                            }
                        }
                        obj.setFloat("newHeight", value);
                    })
                    .removeField("height")
                    .renameField("newHeight", "height");

            // TrackedInstagramVideo repeats the image conversion field for field.
            RealmObjectSchema activityVideoSchema = schema.get("TrackedInstagramVideo");
            activityVideoSchema.addField("newWidth", float.class)
                    .transform(obj -> {
                        Float value = 0f;

                        if(obj.get("width")!=null){
                            if(obj.get("width") instanceof Float){
                                value = (float)obj.get("width");
                            }else{
                                if(((DynamicRealmObject)obj.get("width")).get("val") instanceof Float){
                                    value = (float)((DynamicRealmObject)obj.get("width")).get("val");
                                }
                            }
                        }
                        obj.setFloat("newWidth", value);
                    })
                    .removeField("width")
                    .renameField("newWidth", "width");
            activityVideoSchema.addField("newHeight", float.class)
                    .transform(obj -> {
                        Float value = 0f;

                        if(obj.get("height")!=null){
                            if(obj.get("height") instanceof Float){
                                value = (float)obj.get("height");
                            }else{
                                if(((DynamicRealmObject)obj.get("height")).get("val") instanceof Float){
                                    value = (float)((DynamicRealmObject)obj.get("height")).get("val");
                                }
                            }
                        }
                        obj.setFloat("newHeight", value);
                    })
                    .removeField("height")
                    .renameField("newHeight", "height");

            // TrackedInstagramActivity is the element type of the new previewComments list, so it
            // must be looked up before the list field is added.
            RealmObjectSchema activitySchema = schema.get("TrackedInstagramPost");
            RealmObjectSchema commentActivitySchema = schema.get("TrackedInstagramActivity");

            activitySchema
                    .addRealmListField("newPreviewComments", commentActivitySchema)
                    .transform(obj -> {
                        // This empty list is written when previewComments is null, and it stays
                        // the result when a wrapper object lacks a trackedInstagramActivity list.
                        RealmList<DynamicRealmObject> copy = new RealmList<>();

                        if(obj.get("previewComments")==null) {
                            obj.set("newPreviewComments", copy);
                            return;
                        }

                        RealmList<DynamicRealmObject> values = copy;

                        // A value already stored as a list is reused as is; otherwise the wrapper
                        // object's trackedInstagramActivity list is taken.
                        if(obj.get("previewComments") instanceof RealmList){
                            values = (RealmList<DynamicRealmObject>) obj.get("previewComments");
                        }else{
                            if(((DynamicRealmObject)obj.get("previewComments")).get("trackedInstagramActivity")!=null){
                                values = (RealmList<DynamicRealmObject>) ((DynamicRealmObject)obj.get("previewComments")).get("trackedInstagramActivity");
                            }
                        }
                        // The chosen list is assigned to the temporary field before
                        // previewComments is removed, so its contents are carried over to the
                        // renamed field.
                        obj.set("newPreviewComments", values);
                    })
                    .removeField("previewComments")
                    .renameField("newPreviewComments", "previewComments");

            // Creates the new class from scratch, with userId as the indexed primary key and
            // createdAt as a nullable boxed Long.
            schema.create("StalkersInstagramUser")
                    .addField("userId", String.class, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY)
                    .addField("username", String.class)
                    .addField("fullname", String.class)
                    .addField("profilePicUrl", String.class)
                    .addField("highResolutionProfilePicUrl", String.class)
                    .addField("createdAt", Long.class);
        }
    }
}
