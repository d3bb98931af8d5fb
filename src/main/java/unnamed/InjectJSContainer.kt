package unnamed

/** The container (page or view) that hosts a web view whose JS bridge objects may call back into it. */
interface InjectJSContainer
