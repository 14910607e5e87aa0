#!/usr/bin/env python3
"""Points the renamed Kotlin DefaultConstructorMarker imports and uses of the given Java files at kotlin.jvm.internal.DefaultConstructorMarker (in place). Usage: rewrite-markers.py FILE..."""
import re, sys
n = 0
for p in sys.argv[1:]:
    t = open(p, encoding='utf-8').read()
    if not re.search(r'\b(Default)?ConstructorMarker\b', t) or 'kotlin.jvm.internal.DefaultConstructorMarker' in t and not re.search(r'^import (?!kotlin)[\w.]+\.(Default)?ConstructorMarker;', t, re.M):
        continue
    proj = re.findall(r'^import ((?:o|app|common|fonts|runtime|shared|support|core|internal)\.(?:Default)?ConstructorMarker);', t, re.M)
    pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
    if not proj and pkg.count('.') > 0 and not re.search(r'^import kotlin.jvm.internal.DefaultConstructorMarker;', t, re.M):
        continue  # neither a project marker import nor a project package: not ours
    t2 = re.sub(r'^import (?:o|app|common|fonts|runtime|shared|support|core|internal)\.(?:Default)?ConstructorMarker;', 'import kotlin.jvm.internal.DefaultConstructorMarker;', t, count=1, flags=re.M)
    t2 = re.sub(r'^import (?:o|app|common|fonts|runtime|shared|support|core|internal)\.(?:Default)?ConstructorMarker;\n', '', t2, flags=re.M)
    t2 = re.sub(r'(?<![\w.])ConstructorMarker\b', 'DefaultConstructorMarker', t2)
    if 'import kotlin.jvm.internal.DefaultConstructorMarker;' not in t2:
        t2 = re.sub(r'^(package\s+[\w.]+\s*;)', r'\1\nimport kotlin.jvm.internal.DefaultConstructorMarker;', t2, count=1, flags=re.M)
    if t2 != t:
        open(p, 'w', encoding='utf-8').write(t2); n += 1; print(p)
print(n, 'marker files', file=sys.stderr)
