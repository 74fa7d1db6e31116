/*
 * Declares protobuf-lite extensions on the Kotlin metadata messages of the protobuf copy bundled
 * under kotlin.reflect.jvm.internal.impl: one int32 and one message singular extension, and ten
 * repeated lists of ProtoBuf.Annotation. The repeated lists use field 150 on each of eight
 * container types, with Property also taking 152 and 153; the singular values use 151 on Package
 * and Property. Extension numbers are scoped per containing type, so reusing 150 and 151 across
 * types does not collide. registerAllExtensions must be applied to the ExtensionRegistryLite used
 * for parsing, or these fields are not decoded into the accessors.
 */
package app.proto;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;


/**
 * Holds no state: every member is a static final constant built at class initialization, plus one
 * static registration method.
 */
public final class ProtoExtensions {
    /**
     * Optional int32 at field 151 on ProtoBuf.Package; it reads as 0 when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> sortOrder = GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Package.getDefaultInstance(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class
    );
    /**
     * Each container type takes its ProtoBuf.Annotation list at field 150. Changing a number leaves data
     * written under the old one unreadable through these accessors. Message fields cannot be
     * packed, hence false.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> rootItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Class.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * Annotation list on ProtoBuf.Constructor. Like every repeated extension here, it reads as an
     * empty list, not null, when nothing was written, and the null argument means no enum map is
     * needed for message elements.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> topItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Constructor.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * Same layout on ProtoBuf.Function at 150; entries keep the order in which they were written.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> tabItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Function.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * The Property list at 150. hiddenItems and pinnedItems are separate fields on the same
     * message, so an annotation in one list does not appear in the others.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> screenItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * ProtoBuf.Property already uses 150 for screenItems, so the hidden and pinned lists take 152 and
     * 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> hiddenItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * Property now uses 150 through 153 for four extensions, so a new Property extension needs a
     * number outside that range.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> pinnedItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * A single Style message at 151 on ProtoBuf.Property; when absent it reads as the default Style
     * instance, not null.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> itemStyle = GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            ProtoBuf.Annotation.Argument.Value.class
    );
    /**
     * The annotation lists on EnumEntry, ValueParameter, Type and TypeParameter are distinct
     * extensions even though all share number 150, because the registry key pairs the containing
     * type with the number.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> fileItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.EnumEntry.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> eventItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.ValueParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> messageItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Type.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );
    /**
     * The last declared extension; like each one above, it also has to be passed to registry.add
     * below.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> ruleItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.TypeParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
    );

    /**
     * Adds all twelve extensions. The registry is looked up by containing type and field number,
     * so any extension left out here is not decoded into its accessor during parsing, and each new
     * extension must be added.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(sortOrder);
        registry.add(rootItems);
        registry.add(topItems);
        registry.add(tabItems);
        registry.add(screenItems);
        registry.add(hiddenItems);
        registry.add(pinnedItems);
        registry.add(itemStyle);
        registry.add(fileItems);
        registry.add(eventItems);
        registry.add(messageItems);
        registry.add(ruleItems);
    }
}
