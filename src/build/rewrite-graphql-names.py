#!/usr/bin/env python3
"""Points the GraphQL runtime names of the given files at Apollo 2.5.14 (apollo-api) and okio, in place; run it
from the project root on files being brought in: rewrite-graphql-names.py FILE...
Kotlin files keep their imports of the renamed names (o.ResponseReader, o.onLaunch, o.`ComponentActivity$2$1`,
runtime.ResponseMapper, fonts.Operation ...); the tree's Kotlin files name the library types directly. An
import is pointed at the real type only where the file reaches a nested type through it (Operation.Variables,
ResponseWriter.ListItemWriter) or where the package holds another class of that name
(o.Response, o.Source, o.onActivityResult, fonts.Source). Renamed member calls are mended in place: ResponseField's
factories (`ag$a`=forString, Instrument=forInt, InstrumentAction=forBoolean, valueOf=forEnum, values=forList,
`$values`=forDouble, toString=forObject), GraphQLStringDecoder.decode=minify, RequestComposer.composeRequestBody=
compose, ByteStringToSource().toSource=Buffer.write, and in the files of the renamed family (they import
o.`ComponentActivity$2$1`, o.onLaunch ...) the reader/writer calls by receiver and arity (`$values`=readString,
Instrument(f)=readInt, Instrument(f){..}=readObject, InstrumentAction(f)=readBoolean, InstrumentAction(f){..}=readList,
valueOf(f)=readDouble, values(f){..}=readFragment; writer valueOf(f, x)=writeString, `$values`(f, m)=writeObject,
InstrumentAction(f, l)=writeList). Apollo 2.5 declares parse/composeRequestBody on Operation, so those get
`override` (without default values), and wrapData takes and returns the nullable data. Java files of the GraphQL
packages get the real names. A writeString that the compiler finds given an Int,
Boolean, Double or Long is mended by hand to that writer (the value's type is not visible here)."""
import re, sys
API = 'com.apollographql.apollo.api.'
INT = API + 'internal.'
MAP = {
 'ResponseReader': INT+'ResponseReader', 'ResponseFieldMapper': INT+'ResponseFieldMapper', 'ResponseFieldMarshaller': INT+'ResponseFieldMarshaller',
 'ResponseWriter': INT+'ResponseWriter', 'InputFieldMarshaller': INT+'InputFieldMarshaller', 'InputFieldWriter': INT+'InputFieldWriter',
 'Operation': API+'Operation', 'OperationName': API+'OperationName', 'ScalarTypeAdapters': API+'ScalarTypeAdapters',
 'Response': API+'Response', 'Input': API+'Input', 'InputType': API+'InputType',
 'QueryDocumentMinifier': INT+'QueryDocumentMinifier', 'OperationRequestBodyComposer': INT+'OperationRequestBodyComposer',
 'SimpleOperationResponseParser': INT+'SimpleOperationResponseParser', 'BufferedSource': 'okio.BufferedSource', 'Buffer': 'okio.Buffer',
 # renamed
 'ResponseMapper': INT+'ResponseFieldMapper', 'FieldMapper': INT+'ResponseFieldMapper', 'Marshaller': INT+'ResponseFieldMarshaller',
 'RequestParser': INT+'SimpleOperationResponseParser', 'ResponseParser': INT+'SimpleOperationResponseParser',
 'OperationResponseParser': INT+'SimpleOperationResponseParser',
 'RequestComposer': INT+'OperationRequestBodyComposer', 'RequestBodyComposer': INT+'OperationRequestBodyComposer',
 'GraphQLStringDecoder': INT+'QueryDocumentMinifier', 'QueryDocumentProcessor': INT+'QueryDocumentMinifier', 'QueryDocumentFormatter': INT+'QueryDocumentMinifier',
 'GraphQLOperation': API+'Operation', 'GraphqlOperation': API+'Operation', 'OperationSpec': API+'Operation',
 'InputListWriter': INT+'InputFieldWriter', 'ValueWriter': INT+'InputFieldWriter',
 'InputMarshaller': INT+'InputFieldMarshaller', 'VariablesMarshaller': INT+'InputFieldMarshaller',
 'ParsedResponse': API+'Response', 'InputValue': API+'Input', 'Optional': API+'Input',
 'Source': 'okio.BufferedSource', 'ByteSource': 'okio.BufferedSource', 'ResponseSource': 'okio.BufferedSource',
 'InputSource': 'okio.BufferedSource', 'DataSource': 'okio.BufferedSource', 'JsonSource': 'okio.BufferedSource',
 'SourceBuffer': 'okio.Buffer', 'DataBuffer': 'okio.Buffer', 'ByteStringToSource': 'okio.Buffer', 'SourceFactory': 'okio.Buffer',
 'BufferedSourceFactory': 'okio.Buffer', 'ByteStringSourceFactory': 'okio.Buffer', 'ByteStringConverter': 'okio.Buffer',
 'ByteStringSource': 'okio.Buffer', 'ByteStringBufferFactory': 'okio.Buffer', 'ByteStringBufferConverter': 'okio.Buffer',
 'ByteStringBuffer': 'okio.Buffer', 'ByteSourceFactory': 'okio.Buffer', 'ByteStringSourceConverter': 'okio.Buffer',
 'ListItemWriter': INT+'ResponseWriter.ListItemWriter', 'BufferConverter': 'okio.Buffer', 'BufferFactory': 'okio.Buffer',
 'UnaryFunction': 'kotlin.jvm.functions.Function1',
}
OBF = {  # the o-package names of the obfuscated family
 'ComponentActivity$2$1': INT+'ResponseReader', 'onLaunch': INT+'ResponseFieldMapper', 'onStateChanged': INT+'ResponseWriter',
 'ComponentActivity$3': INT+'ResponseFieldMarshaller', 'onSaveInstanceState': API+'ScalarTypeAdapters',
 'onRequestPermissionsResult': API+'Operation', 'onRetainCustomNonConfigurationInstance': API+'Response',
 'onRetainNonConfigurationInstance': API+'OperationName', 'startIntentSenderForResult': INT+'OperationRequestBodyComposer',
 'EmojiTextView': 'okio.BufferedSource', 'setContentView': INT+'InputFieldMarshaller', 'ComponentActivity$1': INT+'InputFieldWriter',
 'ComponentActivity$6': INT+'SimpleOperationResponseParser', 'ComponentActivity$2': INT+'QueryDocumentMinifier',
 'deleteSurroundingTextInCodePoints': 'okio.Buffer', 'onActivityResult': API+'Input', 'onBackPressed': API+'InputType',
 'getViewModelStore': API+'EnumValue',
}
GENERIC = {INT+'ResponseFieldMapper': '<T>', API+'Response': '<T>', API+'Input': '<V>', 'kotlin.jvm.functions.Function1': '<P, R>'}
# (package, name) that already name another class of the tree: the import is pointed at the real type
CONFLICT = {('o', 'Response'), ('o', 'Source'), ('o', 'onActivityResult'), ('fonts', 'Source'), ('o', 'Optional'),
            ('o', 'DataSource'), ('o', 'DataBuffer'), ('o', 'ValueWriter'), ('o', 'ParsedResponse'), ('o', 'UnaryFunction'), ('o', 'ResponseSource')}
PKGS = ('o', 'runtime', 'lib', 'fonts', 'common', 'graphql', 'support', 'shared', 'shaded')
IMP = re.compile(r'^import (%s)\.`?([A-Za-z_$0-9]+)`?\s*$' % '|'.join(PKGS))
RF = r'([\w.]*RESPONSE_FIELDS\[\d+\]!*)'
OBF_RF = {'`ag$a`': 'forString', 'Instrument': 'forInt', 'InstrumentAction': 'forBoolean', 'valueOf': 'forEnum',
          'values': 'forList', '`$values`': 'forDouble', 'toString': 'forObject'}

def real_of(pkg, name):
    return MAP.get(name) or (OBF.get(name) if pkg == 'o' else None)

def body_common(l):
    for k, v in OBF_RF.items():
        l = re.sub(r'\bResponseField\.' + re.escape(k) + r'\(', 'ResponseField.' + v + '(', l)
    l = re.sub(r'\bGraphQLStringDecoder\.(decode|process|fromText)\(', 'GraphQLStringDecoder.minify(', l)
    l = re.sub(r'\b(QueryDocumentProcessor\.process|QueryDocumentFormatter\.format)\(', lambda m: m.group(1).split('.')[0] + '.minify(', l)
    l = re.sub(r'\b(RequestComposer|RequestBodyComposer)\.composeRequestBody\(', r'\1.compose(', l)
    l = re.sub(r'\b(ByteStringToSource|SourceFactory|BufferedSourceFactory|ByteStringSourceFactory|ByteStringConverter|ByteStringSource|ByteStringBufferFactory|ByteStringBufferConverter|ByteStringBuffer|ByteSourceFactory|ByteStringSourceConverter|BufferConverter|BufferFactory)\(\)\.(toSource|convert|create|source|toBuffer|read)\(', r'\1().write(', l)
    l = re.sub(r'\b(ByteStringToSource)\(\)\.let\b', r'\1().let', l)
    l = re.sub(r'\bOptional\.present\(', 'Optional.optional(', l)
    l = re.sub(r'\bonStateChanged\.InstrumentAction\b', 'onStateChanged.ListItemWriter', l)
    l = re.sub(r'\bResponseReader\.FieldReader\b', 'ResponseReader.ListItemReader', l)
    l = re.sub(r'\.writeScalar\(', '.writeString(', l)
    l = re.sub(r'\breadNumber\(', 'readDouble(', l)
    l = re.sub(r'\b(listItemWriter|itemWriter)\.values\(', r'\1.writeObject(', l)
    l = re.sub(r'\b(reader|listItemReader)\.InstrumentAction\(\)', r'\1.readString()', l)
    l = re.sub(r'\bMaps\.mapOf\(', 'mapOf(', l)
    l = re.sub(r'\bResponseField\.forObjectList\(', 'ResponseField.forList(', l)
    l = re.sub(r'\b(writer|it)\.values\(' + RF + ',', r'\1.writeString(\2,', l)
    l = re.sub(r'\b(writer|it)\.writeValue\("', r'\1.writeString("', l)
    l = re.sub(r'\b(\w+)\.values_5\b', r'\1.defined', l)
    l = re.sub(r'\b(?!onStateChanged|onRequestPermissionsResult|onActivityResult)([a-z]\w*)\.InstrumentAction\b(?!\s*[({<])', r'\1.value', l)
    l = re.sub(r'\bTuples\.pairOf\(', 'Pair(', l)
    return l

def body_obf(text):
    """Member calls of the obfuscated family, by receiver and arity (types fixed later by the compiler)."""
    R = r'\b(reader|responseReader|it|listItemReader|itemReader)\.'
    text = re.sub(R + r'`\$values`\(' + RF + r'\)', r'\1.readString(\2)', text)
    text = re.sub(R + r'Instrument(<[^>()]*>)?\(' + RF + r'\)(\s*\{|,\s*\{|,\s*[A-Z]\w*Reader\b)', lambda m: '%s.readObject%s(%s)%s' % (m.group(1), m.group(2) or '', m.group(3), m.group(4)), text)
    text = re.sub(R + r'Instrument(<[^>()]*>)?\(' + RF + r',', r'\1.readObject\2(\3,', text)
    text = re.sub(R + r'Instrument\(' + RF + r'\)', r'\1.readInt(\2)', text)
    text = re.sub(R + r'InstrumentAction(<[^>()]*>)?\(' + RF + r'(\)\s*\{|,)', r'\1.readList\2(\3\4', text)
    text = re.sub(R + r'InstrumentAction\(' + RF + r'\)', r'\1.readBoolean(\2)', text)
    text = re.sub(R + r'valueOf\(' + RF + r'\)', r'\1.readDouble(\2)', text)
    text = re.sub(R + r'values(<[^>()]*>)?\(' + RF + r'(\)\s*\{|,)', r'\1.readFragment\2(\3\4', text)
    text = re.sub(r'\b(listItemReader|itemReader|it|reader)\.Instrument(<[^>()]*>)?\((?!RESPONSE)', r'\1.readObject\2(', text)
    W = r'\b(writer|it|listItemWriter|itemWriter)\.'
    text = re.sub(W + r'valueOf\(' + RF + r',', r'\1.writeString(\2,', text)
    text = re.sub(W + r'`\$values`\(' + RF + r',', r'\1.writeObject(\2,', text)
    text = re.sub(W + r'InstrumentAction\(' + RF + r',', r'\1.writeList(\2,', text)
    text = re.sub(W + r'valueOf\((?![\w.]*RESPONSE_FIELDS|")', r'\1.writeFragment(', text)
    text = re.sub(W + r'values\("', r'\1.writeString("', text)
    text = re.sub(W + r'valueOf\("', r'\1.writeInt("', text)
    text = re.sub(W + r'Instrument\("', r'\1.writeList("', text)
    text = re.sub(W + r'`\$values`\("', r'\1.writeDouble("', text)
    text = re.sub(r'\bonSaveInstanceState\.Instrument_3\b', 'onSaveInstanceState.DEFAULT', text)
    text = re.sub(r'`ComponentActivity\$6`\.values\(', '`ComponentActivity$6`.parse(', text)
    text = re.sub(r'`ComponentActivity\$2`\.InstrumentAction\(', '`ComponentActivity$2`.minify(', text)
    text = re.sub(r'`ComponentActivity\$2\$1`\.Instrument\b', INT + 'ResponseReader.ListItemReader', text)
    text = re.sub(r'\bstartIntentSenderForResult\.InstrumentAction\(', 'startIntentSenderForResult.compose(', text)
    text = re.sub(r'\bdeleteSurroundingTextInCodePoints\(\)\.InstrumentAction\(', 'deleteSurroundingTextInCodePoints().write(', text)
    text = re.sub(r'\bonRequestPermissionsResult\.valueOf\b', 'onRequestPermissionsResult.Variables', text)
    text = re.sub(r'\bonRequestPermissionsResult\.InstrumentAction\b', 'onRequestPermissionsResult.Data', text)
    text = re.sub(r'\bonActivityResult\.InstrumentAction\(\)', 'onActivityResult.absent()', text)
    return text

def rewrite(text):
    obf = re.search(r'^import o\.(`ComponentActivity\$|onLaunch$|onStateChanged$|onSaveInstanceState$|onRequestPermissionsResult$|setContentView$)', text, re.M)
    lines = text.split('\n')
    for i, l in enumerate(lines):
        if l.startswith('import ') or re.match(r'\s*(\*|//|/\*)', l):
            continue
        l = body_common(l)
        if obf: l = body_obf(l)
        lines[i] = l
    body = '\n'.join(l for l in lines if not l.startswith('import '))
    out = []
    for l in lines:
        m = IMP.match(l)
        if m:
            pkg, name = m.group(1), m.group(2)
            real = real_of(pkg, name)
            if real and '$' not in name and ((pkg, name) in CONFLICT or re.search(r'(?<![\w.])' + re.escape(name) + r'\.[A-Z][a-z]', body)):
                l = 'import ' + real + ('' if real.split('.')[-1] == name else ' as ' + name)
            elif name in ('Maps', 'Tuples') and pkg == 'o':
                continue
        out.append(l)
    return '\n'.join(out)

JAVA = {
 'common.Checks': 'kotlin.jvm.internal.Intrinsics', 'fonts.Checks': 'kotlin.jvm.internal.Intrinsics',
 'o.getVisibleVirtualViews': 'kotlin.jvm.internal.Intrinsics',
 'common.ConstructorMarker': 'kotlin.jvm.internal.DefaultConstructorMarker', 'fonts.DefaultConstructorMarker': 'kotlin.jvm.internal.DefaultConstructorMarker',
 'o.dispatchHoverEvent': 'kotlin.jvm.internal.DefaultConstructorMarker',
 'common.RawValueEnum': API + 'EnumValue', 'o.getViewModelStore': API + 'EnumValue', 'common.CustomScalar': API + 'ScalarType',
 'o.onBackPressed': API + 'InputType', 'fonts.InputType': API + 'InputType', 'o.setContentView': INT + 'InputFieldMarshaller',
 'fonts.InputMarshaller': INT + 'InputFieldMarshaller', 'o.ComponentActivity$1': INT + 'InputFieldWriter', 'o.InputFieldWriter': INT + 'InputFieldWriter',
 'o.onActivityResult': API + 'Input', 'fonts.Optional': API + 'Input',
}
def rewrite_java(text):
    ren = {}
    def imp(m):
        name = m.group(1)
        if name not in JAVA: return m.group(0)
        real = JAVA[name]; simple = name.split('.')[-1]
        ren[simple] = real.split('.')[-1]
        return 'import %s;' % real
    text = re.sub(r'^import ([\w.$]+);', imp, text, flags=re.M)
    out = []
    for l in text.split('\n'):
        if not l.startswith('import ') and not re.match(r'\s*(\*|//|/\*)', l):
            l = re.sub(r'\b(Checks|getVisibleVirtualViews)\.(checkParameterNotNull|checkParameterIsNotNull|InstrumentAction)\(', 'Intrinsics.checkNotNullParameter(', l)
            l = re.sub(r'\b(Checks|getVisibleVirtualViews)\.(objectsEqual|\$values)\(', 'Intrinsics.areEqual(', l)
            for k, v in ren.items():
                l = re.sub(r'(?<![\w$.])' + re.escape(k) + r'(?![\w$])', v, l)
            l = re.sub(r'\.values_5\b', '.defined', l)
            l = l.replace('Input.values.InstrumentAction()', 'Input.absent()')
            l = l.replace('InputFieldMarshaller.Instrument companion = InputFieldMarshaller.Instrument_3', 'InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion')
            l = re.sub(r'(\w\(\))\.InstrumentAction\b', r'\1.value', l)
            l = re.sub(r'\bwriter\.values\(', 'writer.writeString(', l)
            l = re.sub(r'\bwriter\.\$values\(', 'writer.writeDouble(', l)
            l = re.sub(r'\bResponseField\.values_2\.', 'ResponseField.Companion.', l)
        out.append(l)
    return '\n'.join(out)


GQL_JAVA = ('com/alralin/graphql/', 'com/app/dream11/core/service/graphql/')
OP = re.compile(r'(:|,)\s*(Query|Mutation|Subscription|Operation|onRequestPermissionsResult|GraphQLOperation|GraphqlOperation|OperationSpec)<')

def operation_fixes(text):
    """What Apollo 2.5's Operation asks of a generated operation class."""
    if not OP.search(text):
        return text
    out = []
    for l in text.split('\n'):
        m = re.match(r'^(\s*(?:@Throws\([^)]*\)\s*)?)(fun (parse|composeRequestBody)\()', l)
        if m and 'override' not in l:
            l = m.group(1) + 'override ' + l[len(m.group(1)):]
        if re.match(r'^\s*(@Throws\([^)]*\)\s*)?override fun (parse|composeRequestBody)\(', l):
            l = re.sub(r'(scalarTypeAdapters: \w+) = \w+\.DEFAULT', r'\1', l)
        l = re.sub(r'(override fun wrapData\((\w+): ([\w.]+))\)(\s*:\s*)([\w.]+)(\s*[={])', r'\1?)\4\5?\6', l)
        l = re.sub(r'(object\s*:\s*(?:Operation|onRequestPermissionsResult|GraphQLOperation|GraphqlOperation|OperationSpec)\.Variables)(\s*\{)', r'\1()\2', l)
        out.append(l)
    return '\n'.join(out)

def graphql_file(text):
    return re.search(r'^import (com\.apollographql\.|(%s)\.)' % '|'.join(PKGS), text, re.M) is not None

if __name__ == '__main__':
    for p in sys.argv[1:]:
        t = open(p, newline='').read(); n = t
        if p.endswith('.kt') and graphql_file(t):
            n = operation_fixes(rewrite(t))
        elif p.endswith('.java') and any(g in p for g in GQL_JAVA):
            n = rewrite_java(t)
        if n != t:
            open(p, 'w', newline='').write(n)
