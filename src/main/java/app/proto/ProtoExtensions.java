package app.proto;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import app.schema.EventProto;
import app.schema.FileProto;
import app.schema.ItemProto;
import app.schema.MessageProto;
import app.schema.RootProto;
import app.schema.RuleProto;
import app.schema.ScreenProto;
import app.schema.SortableProto;
import app.schema.TabProto;
import app.schema.TopProto;

/**
 * Extension fields added to schema messages. Field numbers are scoped to each extended message
 * type, so 150 can repeat across types but never within one type.
 */
public final class ProtoExtensions {
    /**
     * Optional int32 at field 151 on SortableProto; it reads as 0 when absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SortableProto, Integer> sortOrder = GeneratedMessageLite.newSingularGeneratedExtension(
            SortableProto.getDefaultInstance(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class
    );
    /**
     * Each container type takes its ItemProto list at field 150. Changing a number leaves data
     * written under the old one unreadable through these accessors. Message fields cannot be
     * packed, hence false.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootProto, List<ItemProto>> rootItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            RootProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<TopProto, List<ItemProto>> topItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            TopProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<TabProto, List<ItemProto>> tabItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            TabProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<ScreenProto, List<ItemProto>> screenItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ScreenProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    /**
     * ScreenProto already uses 150 for screenItems, so the hidden and pinned lists take 152 and
     * 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ScreenProto, List<ItemProto>> hiddenItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ScreenProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<ScreenProto, List<ItemProto>> pinnedItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            ScreenProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    /**
     * A single Style message at 151 on ScreenProto; when absent it reads as the default Style
     * instance, not null.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ScreenProto, ItemProto.StyleGroup.Style> itemStyle = GeneratedMessageLite.newSingularGeneratedExtension(
            ScreenProto.getDefaultInstance(),
            ItemProto.StyleGroup.Style.getDefaultInstance(),
            ItemProto.StyleGroup.Style.getDefaultInstance(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            ItemProto.StyleGroup.Style.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<FileProto, List<ItemProto>> fileItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            FileProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<EventProto, List<ItemProto>> eventItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            EventProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<MessageProto, List<ItemProto>> messageItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            MessageProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );
    public static final GeneratedMessageLite.GeneratedExtension<RuleProto, List<ItemProto>> ruleItems = GeneratedMessageLite.newRepeatedGeneratedExtension(
            RuleProto.getDefaultInstance(),
            ItemProto.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ItemProto.class
    );

    /**
     * Parsers resolve these fields only through a registry that holds them, so parse with a
     * registry filled here. Every extension declared above must be added, or it stays unreadable
     * through its accessor.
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
