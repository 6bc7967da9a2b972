// Stands in for ObjectBox 2.9.1 (io.objectbox.ModelBuilder): pure Java, in memory, API used by the app only.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model of MyObjectBox. The stand-in keeps of it what the store enforces: one line
 * "entity TAB property TAB flags" per property (flag 32 = unique).
 */
public class ModelBuilder {
    private final StringBuilder lines = new StringBuilder();

    /**
     * Version, names, ids, uids, relations and entity flags given to this builder and its nested
     * builders are ignored, unlike ObjectBox, which writes them into the model; only property
     * flags are kept, one line per call of PropertyBuilder.flags.
     */
    public ModelBuilder version(long version) {
        return this;
    }

    public ModelBuilder name(String name) {
        return this;
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return lines.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this.name, name);
        }

        public PropertyBuilder property(String name, String targetEntityName, int type) {
            return property(name, type);
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            return property(name, type);
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                                      long targetEntityUid) {
            return this;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        final String entity;
        final String name;

        PropertyBuilder(String entity, String name) {
            this.entity = entity;
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder indexId(int indexId, long indexUid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            lines.append(entity).append('\t').append(name).append('\t').append(flags).append('\n');
            return this;
        }

        public PropertyBuilder secondaryName(String secondaryName) {
            return this;
        }
    }
}
