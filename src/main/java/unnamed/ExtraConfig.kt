package unnamed

/** Extra configuration a main business module may supply (the drama module supplies none). */
class ExtraConfig
