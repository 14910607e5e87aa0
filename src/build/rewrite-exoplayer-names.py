#!/usr/bin/env python3
"""Points the relocated ExoPlayer names (com.fentavio.storyly.exoplayer2.<module>.X) of the given files at ExoPlayer 2.19.1
(com.google.android.exoplayer2.X), in place. Usage: rewrite-exoplayer-names.py FILE..."""
import re, sys
n = 0
for p in sys.argv[1:]:
    t = open(p, encoding='utf-8').read()
    t2 = re.sub(r'\bcom\.fentavio\.storyly\.exoplayer2\.(?:(?:common|core|extractor)\.)?', 'com.google.android.exoplayer2.', t)
    if t2 != t:
        open(p, 'w', encoding='utf-8').write(t2); n += 1; print(p)
print(n, 'exoplayer files', file=sys.stderr)
