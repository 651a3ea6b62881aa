// Stand-in for FML's Loader: finds @Mod classes in the jars on the class path, fills @Mod.Instance and runs
// pre-init then init with that mod active. The ModTweaker stand-in counts as a loaded mod when present.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Loader {

    private static final Loader INSTANCE = new Loader();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modId) {
        return INSTANCE.mods.containsKey(modId);
    }

    public ModContainer activeModContainer() {
        return active;
    }

    public void loadMods() throws Exception {
        if (getClass().getClassLoader().getResource("modtweaker2/utils/TweakerPlugin.class") != null) {
            mods.put("modtweaker2", new ModContainer(null, null));
        }
        // Only class-path jars are scanned, because manifest URLs of any other protocol are
        // skipped. FML also finds mods in class-path directories, which this stub ignores.
        Enumeration<URL> manifests = getClass().getClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            URL url = manifests.nextElement();
            if (!"jar".equals(url.getProtocol())) continue;
            File source = new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            try (JarFile jar = new JarFile(source)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().endsWith(".class") && isMod(jar, entry)) {
                        Class<?> type = Class.forName(entry.getName().replace(".class", "").replace('/', '.'));
                        Object mod = type.newInstance();
                        for (Field field : type.getDeclaredFields()) {
                            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                        }
                        mods.put(type.getAnnotation(Mod.class).modid(), new ModContainer(source, mod));
                    }
                }
            }
        }
        // Only pre-init and then init are sent, to each mod that has an instance. FML also runs
        // later phases such as post-init, which no handler receives in this stub.
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (ModContainer container : mods.values()) {
                if (container.getMod() == null) continue;
                active = container;
                for (Method method : container.getMod().getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(container.getMod(), event);
                    }
                }
                active = null;
            }
        }
    }

    private static boolean isMod(JarFile jar, JarEntry entry) throws Exception {
        boolean[] found = {false};
        try (InputStream in = jar.getInputStream(entry)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    found[0] |= descriptor.equals("Lcpw/mods/fml/common/Mod;");
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        return found[0];
    }
}
