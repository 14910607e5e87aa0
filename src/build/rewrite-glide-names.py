#!/usr/bin/env python3
"""Gives Java files that already import Glide (com.bumptech.glide.*) the imports of the Glide types they name by Glide's
own simple names (ModelLoader and its LoadData, ModelLoaderFactory, MultiModelLoaderFactory, DataFetcher and its
DataCallback, ObjectKey), and points the renamed CopyOptions at Glide's com.bumptech.glide.load.Options; in place, only
where the file's own package has no class of that name. Run from the project root: rewrite-glide-names.py FILE..."""
import os, re, sys
IMPORTS = {
    'ModelLoader': 'com.bumptech.glide.load.model.ModelLoader',
    'LoadData': 'com.bumptech.glide.load.model.ModelLoader.LoadData',
    'ModelLoaderFactory': 'com.bumptech.glide.load.model.ModelLoaderFactory',
    'MultiModelLoaderFactory': 'com.bumptech.glide.load.model.MultiModelLoaderFactory',
    'DataFetcher': 'com.bumptech.glide.load.data.DataFetcher',
    'DataCallback': 'com.bumptech.glide.load.data.DataFetcher.DataCallback',
    'ObjectKey': 'com.bumptech.glide.signature.ObjectKey',
}
RENAMES = {'CopyOptions': 'com.bumptech.glide.load.Options'}
ROOT = os.getcwd()

def own(pkg, name):
    return any(os.path.exists(os.path.join(ROOT, b, pkg.replace('.', '/'), name + '.java')) for b in ('src/main/java', 'stubs/java'))

for p in sys.argv[1:]:
    if not p.endswith('.java'):
        continue
    t = open(p, encoding='utf-8').read(); o = t
    pm = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
    if not pm or not re.search(r'^import\s+com\.bumptech\.glide\.', t, re.M):
        continue
    pkg = pm.group(1)
    add = []
    for name, real in RENAMES.items():
        if re.search(r'(?<![\w.$])%s(?![\w$])' % name, t) and not own(pkg, name):
            t = re.sub(r'(?<![\w.$])%s(?![\w$])' % name, real.rsplit('.', 1)[1], t)
            add.append(real)
    for name, real in IMPORTS.items():
        if (re.search(r'(?<![\w.$])%s(?![\w$])' % name, t) and not own(pkg, name)
                and not re.search(r'^import\s+[\w.]+\.%s\s*;' % name, t, re.M)
                and not re.search(r'\b(?:class|interface)\s+%s\b' % name, t)):
            add.append(real)
    for real in add:
        if not re.search(r'^import\s+%s\s*;' % re.escape(real), t, re.M):
            t = re.sub(r'^(package [\w.]+;[ \t]*\n)', lambda m: m.group(1) + 'import %s;\n' % real, t, count=1, flags=re.M)
    if t != o:
        open(p, 'w', encoding='utf-8').write(t)
