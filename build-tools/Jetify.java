// Rewrites the support-library references in the classes of an old (non-AndroidX) library to their
// AndroidX names, as Gradle's jetifier does. Usage: java Jetify <classesDir> (rewrites in place).
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * All state is the static mapping table; main reads it once for each class reference it meets.
 */
public class Jetify {
    /**
     * Keys ending in "/" are package prefixes and match every class under them, subpackages
     * included. Other keys name one class and match that class exactly or any of its nested
     * classes (the name followed by "$"). Entries are tried in insertion order and the first match
     * wins.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper");
        MAP.put("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper");
        MAP.put("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent");
        MAP.put("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild");
        MAP.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        MAP.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws IOException {
        // args[0] must name the classes directory; it is walked recursively.
        Path root = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                // Example: "android/support/v7/widget/RecyclerView$Adapter" matches the
                // RecyclerView key through its "$" suffix and becomes
                // "androidx/recyclerview/widget/RecyclerView$Adapter". The exact-or-"$" rule keeps
                // the NestedScrollingParent key from catching NestedScrollingParentHelper.
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    String k = e.getKey();
                    if (k.endsWith("/") ? internalName.startsWith(k)
                            : internalName.equals(k) || internalName.startsWith(k + "$")) {
                        return e.getValue() + internalName.substring(k.length());
                    }
                }
                return internalName;
            }
        };
        List<Path> files;
        // The walk stream is closed, and its paths are collected into a list, before any class is
        // rewritten.
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            ClassReader reader = new ClassReader(in);
            // With flags 0, frames and max-stack values pass through from the reader instead of
            // being recomputed. Remapping only renames types and leaves the instructions in place.
            ClassWriter writer = new ClassWriter(0);
            // ClassRemapper sends every class, field, method and descriptor reference through map,
            // so descriptors and signatures are rewritten as well as plain class names.
            reader.accept(new ClassRemapper(writer, remapper), 0);
            byte[] out = writer.toByteArray();
            // Only classes whose output bytes differ are written back and counted; the other files
            // are left untouched.
            if (!java.util.Arrays.equals(in, out)) {
                Files.write(p, out);
                changed++;
            }
        }
        System.out.println("jetified " + changed + " of " + files.size() + " classes under " + root);
    }
}
