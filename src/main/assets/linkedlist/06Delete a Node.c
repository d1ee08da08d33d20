#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *delete_key(struct node *head, int key) {
    struct node **pp = &head;
    while (*pp != NULL && (*pp)->data != key)
        pp = &(*pp)->next;
    if (*pp != NULL) {
        struct node *n = *pp;
        *pp = n->next;
        free(n);
    }
    return head;
}

void print(struct node *head) {
    for (; head != NULL; head = head->next)
        printf("%d -> ", head->data);
    printf("NULL\n");
}

int main(void) {
    struct node *head = NULL;
    for (int i = 5; i >= 1; i--) {
        struct node *n = malloc(sizeof(struct node));
        n->data = i;
        n->next = head;
        head = n;
    }
    print(head);
    head = delete_key(head, 3);
    head = delete_key(head, 1);
    print(head);
    return 0;
}
