package unnamed;

/** The content SDK's module (ContentBaseModule), as ModuleRegistry holds it. */
public interface ContentSdk extends SdkInfo {
}
