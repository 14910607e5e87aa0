#!/usr/bin/env python3
"""Points the chat SDK's shaded library names (com.sendbird.android.shadow.com.google.gson.*, ...shadow.okhttp3.*) of the
given files at the served Gson and OkHttp, whose classes they are, in place (imports and qualified names alike).
The shaded okio package keeps its name: the tree holds files of its own there. Run from the project root on files
being brought in: rewrite-shadow-names.py FILE..."""
import re, sys
SHADOW = re.compile(r'\bcom\.sendbird\.android\.shadow\.(com\.google\.gson|okhttp3)\b')
for p in sys.argv[1:]:
    t = open(p, encoding='utf-8').read()
    n = SHADOW.sub(lambda m: m.group(1), t)
    if n != t:
        open(p, 'w', encoding='utf-8').write(n)
