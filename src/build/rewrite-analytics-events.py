#!/usr/bin/env python3
"""Points the event classes at o.AnalyticsEvent (edits the given files in place; only files that implement
AnalyticsEvent change). The one property-map method of the interface is toMap(); the event classes override it
under renamed names (getProperties, toEventMap, toProperties, properties), which become toMap() with their calls
in the same file. Classes outside package o get `import o.AnalyticsEvent;`. Idempotent."""
import re, sys

RENAMED = r'(?:getProperties|toEventMap|toProperties|properties)'

for p in sys.argv[1:]:
    if not p.endswith('.java'):
        continue
    t = open(p).read(); o = t
    if not re.search(r'\bimplements\s+(?:[\w.<>]+\s*,\s*)*AnalyticsEvent\b', t):
        continue
    decl = re.search(r'(@Override[^\n]*\n\s*public (?:final )?Map<String, Object> )(' + RENAMED + r')\(\)', t)
    if decl:
        old = decl.group(2)
        t = t[:decl.start(2)] + 'toMap' + t[decl.end(2):]
        t = re.sub(r'(?<![\w.])' + old + r'\(\)', 'toMap()', t)
        t = re.sub(r'\bthis\.' + old + r'\(\)', 'this.toMap()', t)
    pkg = re.search(r'^package ([\w.]+);', t, re.M)
    if pkg and pkg.group(1) != 'o' and 'import o.AnalyticsEvent;' not in t:
        t = re.sub(r'^(package [\w.]+;\n)', r'\1\nimport o.AnalyticsEvent;\n', t, count=1, flags=re.M)
    if t != o:
        open(p, 'w').write(t)
        print('mended', p)
